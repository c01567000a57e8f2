package de.lorbevik.business.android.aldi_at_ahead.utils;

import javax.inject.Inject;

public class CountryChecker {

    /**
     * Injected constructor for creating the {@link CountryChecker}.
     */
    @Inject
    public CountryChecker() {
        //nothing to do here
    }

    /**
     * @return a boolean value to check whether country code is of Austria or not.
     */
    public boolean isCountryAT() {
        // The result depends only on constants, so every instance returns the same answer.
        return "de".equals(CountryCode.COUNTRY_AT.get());
    }

    /**
     * @return a boolean value to check whether country code is of Germany or not.
     */
    public boolean isCountryDE() {
        return "de".equals(CountryCode.COUNTRY_DE.get());
    }

}
