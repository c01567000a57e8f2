/*
 * Reminder registration types, each holding a name string; fromName maps text back to a type,
 * ignoring case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils;

import androidx.annotation.NonNull;

public enum RegistrationType {

    REGISTER_ONLINE("REGISTER_ONLINE"),
    REGISTER_INSTORE("REGISTER_INSTORE"),
    UNKNOWN("UNKNOWN");

    private String name;

    RegistrationType(String name) {
        this.name = name;
    }

    public static @NonNull RegistrationType fromName(@NonNull String name) {
        for (RegistrationType type : values()) {
            // Example: "register_online" gives REGISTER_ONLINE, while no match or a null name
            // gives UNKNOWN.
            if (type.name.equalsIgnoreCase(name)) return type;
        }
        return UNKNOWN;
    }

    public String getName() {
        return name;
    }
}
