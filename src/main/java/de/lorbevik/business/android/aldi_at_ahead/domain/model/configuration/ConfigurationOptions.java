/*
 * Wraps a required list of FlagEntry options.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import androidx.annotation.NonNull;

import java.util.List;

public class ConfigurationOptions {

    @NonNull
    private List<FlagEntry> options;

    public ConfigurationOptions(@NonNull List<FlagEntry> options) {
        this.options = options;
    }

    /**
     * Returns the list given to the constructor, shared rather than copied.
     */
    @NonNull
    public List<FlagEntry> getOptions() {
        return options;
    }
}
