package com.melretro.app.tracking;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores whether the user allows analytics tracking. Tracking is on until the user turns it off.
 */
@Singleton
public class TrackingHelper {

    static final String KEY_TRACKING_ENABLED = "tracking_enabled";

    private final SharedPreferences preferences;

    @Inject
    public TrackingHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isTrackingEnabled() {
        return preferences.getBoolean(KEY_TRACKING_ENABLED, true);
    }

    public void setTrackingEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_TRACKING_ENABLED, enabled).apply();
    }
}
