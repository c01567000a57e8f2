package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * This class contains all the country codes.
 *
 */
public enum CountryCode {

    /**
     * This variable controls if the country is AUSTRIA.
     */
    COUNTRY_AT("at"),

    /**
     * This variable controls if the country is GERMANY.
     */
    COUNTRY_DE("de"),

    /**
     * This variable controls if the country is ITALY.
     */
    COUNTRY_IT("it"),

    /**
     * This variable controls if the country is SWITZERLAND.
     */
    COUNTRY_CH("ch"),

    /**
     * This variable controls if the country is Hungary.
     */
    COUNTRY_HU("hu"),

    /**
     * This variable controls if the country is Slovenia.
     */
    COUNTRY_SI("si");

    /**
     * This variable stores the country key.
     */
    private String countryKey;

    /**
     * Keys are lowercase two-letter codes. Callers compare them with equals, so case matters.
     */
    CountryCode(String key) {
        this.countryKey = key;
    }

    /**
     * It returns the country code.
     *
     * @return Country Code.
     */
    public String get() {
        return countryKey;
    }

}
