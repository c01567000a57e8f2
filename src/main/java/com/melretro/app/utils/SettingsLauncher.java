/*
 * Static checks for whether the app may use location and whether a location provider is on, plus a
 * shortcut to this app's page in the system settings. isLocationEnabled builds on
 * hasLocationPermission, so a missing permission reads as location off.
 */
package com.melretro.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Location permission and settings checks, and the way to the app's system settings.
 */
public final class SettingsLauncher {

    private SettingsLauncher() {
    }

    public static boolean hasLocationPermission(Context context) {
        // Either permission is enough: coarse alone returns true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** True with location permission and a location provider switched on. */
    public static boolean isLocationEnabled(Context context) {
        if (!hasLocationPermission(context)) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager reads as no location; either the GPS or the network provider
        // being on is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void openAppSettings(Context context) {
        // The package URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // The context may not be an activity, and starting an activity from a non-activity context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
