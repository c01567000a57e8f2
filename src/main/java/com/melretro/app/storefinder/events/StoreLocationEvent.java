package com.melretro.app.storefinder.events;

import android.location.Location;

/**
 * A new position for the store finder; stores are loaded for it when enabled.
 */
public class StoreLocationEvent {

    private final Location location;
    private final boolean enabled;

    public StoreLocationEvent(Location location, boolean enabled) {
        this.location = location;
        this.enabled = enabled;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
