/*
 * Holds a flag's name and whether it is enabled, both set in the constructor and only read
 * afterwards through getName and isEnabled.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.NonNull;

public class NamedFlag {

    @NonNull
    private String name;

    @NonNull
    private boolean enabled;

    public NamedFlag(@NonNull final String name, @NonNull final boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public boolean isEnabled() {
        return enabled;
    }
}
