package com.melretro.app.location.events;

import android.location.Location;

/**
 * Events of the position lookup, posted on the event bus.
 */
public final class LocationEvents {

    private LocationEvents() {
    }

    /** The store finder found the device's position. */
    public static class LocationFound {
        private final Location location;

        public LocationFound(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    /** The store finder could not find the device's position. */
    public static class LocationNotFound {
    }

    /** The home screen got a new position. */
    public static class Updated {
        private final Location location;

        public Updated(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    /** The home screen could not get a position. */
    public static class Failed {
    }
}
