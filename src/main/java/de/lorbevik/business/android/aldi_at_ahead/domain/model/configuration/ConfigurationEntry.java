/*
 * Pairs a required key with a required string value; both are final and set only by the
 * constructor, so an entry never changes once built.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import androidx.annotation.NonNull;

public class ConfigurationEntry {

    @NonNull
    private final String key;

    @NonNull
    private final String value;

    /**
     * Neither argument is checked; the annotations only document that null is not expected.
     */
    public ConfigurationEntry(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
