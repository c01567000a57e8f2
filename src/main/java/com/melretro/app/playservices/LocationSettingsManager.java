package com.melretro.app.playservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import javax.inject.Inject;

/**
 * Checks that a location provider is switched on and leads the user to the location settings.
 */
public class LocationSettingsManager {

    static final int REQUEST_LOCATION_SETTINGS = 3001;

    @Inject
    public LocationSettingsManager() {
    }

    public boolean isAvailable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && !manager.getProviders(true).isEmpty();
    }

    public void showResolutionDialog(Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
    }

    /** Whether the result was the return from the location settings. */
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_LOCATION_SETTINGS;
    }
}
