/*
 * Gives callers a device position through a callback. It uses the newest last known fix among
 * enabled providers when there is one; otherwise it requests a single update from the first
 * enabled provider, delivered on the main looper. Missing permission, no location service or no
 * enabled provider end in onNoLocation. The callback may run synchronously within requestLocation
 * or later.
 */
package com.melretro.app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.melretro.app.utils.SettingsLauncher;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's position: the last known one, or a single fresh fix.
 */
@Singleton
public class LocationSource {

    public interface Callback {
        void onLocation(Location location);

        void onNoLocation();
    }

    private final Context context;

    @Inject
    public LocationSource(Context context) {
        this.context = context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known position of the enabled providers, or null. */
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        LocationManager manager = manager();
        if (manager == null || !SettingsLauncher.hasLocationPermission(context)) {
            return null;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers; a fix replaces the kept one when its
        // timestamp is newer, e.g. time 2000 replaces 1500.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Hands over the last known position at once; without one a single fix is requested. Without
     * permission or an enabled provider the callback hears onNoLocation.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(final Callback callback) {
        Location last = getLastKnownLocation();
        // A cached fix answers synchronously and no update is requested.
        if (last != null) {
            callback.onLocation(last);
            return;
        }
        LocationManager manager = manager();
        // Permission is checked again here because getLastKnownLocation also returns null when
        // permission is missing.
        if (manager == null || !SettingsLauncher.hasLocationPermission(context) || manager.getProviders(true).isEmpty()) {
            callback.onNoLocation();
            return;
        }
        manager.requestSingleUpdate(manager.getProviders(true).get(0), new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            // A provider switched off while waiting ends the lookup with onNoLocation instead of
            // leaving the callback unanswered.
            @Override
            public void onProviderDisabled(String provider) {
                callback.onNoLocation();
            }
        }, Looper.getMainLooper());
    }
}
