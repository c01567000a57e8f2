/*
 * Holds a single required string value that is final and set once by the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import androidx.annotation.NonNull;

public class ConfigurationValue {

    @NonNull
    private final String value;

    public ConfigurationValue(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }

}
