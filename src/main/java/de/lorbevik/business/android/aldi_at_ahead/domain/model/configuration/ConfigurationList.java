/*
 * Wraps a required list of ConfigurationEntry key-value pairs.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import androidx.annotation.NonNull;

import java.util.List;

public class ConfigurationList {

    @NonNull
    private List<ConfigurationEntry> items;

    public ConfigurationList(@NonNull List<ConfigurationEntry> items) {
        this.items = items;
    }

    /**
     * Hands back the stored list itself, so edits made through it change this object's contents.
     */
    @NonNull
    public List<ConfigurationEntry> getItems() {
        return items;
    }
}
