/*
 * Groups a list of AppConfiguration entries under one enabled switch, both fixed by the
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import java.util.List;

public class ConfigurationGroup {

    private boolean enabled;
    private List<AppConfiguration> entries;

    public ConfigurationGroup(boolean enabled, List<AppConfiguration> entries) {
        this.enabled = enabled;
        this.entries = entries;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so callers share it and can modify
     * it.
     */
    public List<AppConfiguration> getEntries() {
        return entries;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
