/*
 * Holds a final enabled switch and an active switch that only the two-argument constructor sets.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

public final class ConfigurationFlag {

    private boolean active;
    private final boolean enabled;

    public ConfigurationFlag(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }

    /**
     * Leaves active at its Java default of false.
     */
    public ConfigurationFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

}
