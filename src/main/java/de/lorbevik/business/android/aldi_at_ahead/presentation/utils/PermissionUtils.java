/*
 * Wraps Android version checks and runtime permission checks. Most checks combine an SDK level
 * test with ContextCompat.checkSelfPermission, and a method that asks for several permissions
 * returns true only if all of them are granted. The version helpers are also used by other
 * utilities, such as DisplayUtils, to choose an API path.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Below Android 13 this returns false, because POST_NOTIFICATIONS has no runtime grant there.
     * On Android 13 and later it returns true only if the permission is not yet granted.
     */
    public static boolean needsNotificationPermission(@NonNull Context context) {
        return isAndroid13OrLater() && (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Always returns true, so hasPermission always runs the real check.
     */
    public static boolean isPermissionCheckSupported() {
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Calls Context.checkSelfPermission directly instead of ContextCompat; the result is true
        // only when the permission is granted.
        return !isPermissionCheckSupported() || (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasMediaAndCameraPermission(final Context context) {
        // Below Android 13 this returns false whatever has been granted; from Android 13 on, both
        // image reading and camera must be granted.
        return isAndroid13OrLater()
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStorageAndCameraPermission(final Context context) {
        // Checks no SDK level; storage write and camera must both be granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(final Context context) {
        // Returns true only when fine and coarse location are both granted; coarse alone gives
        // false.
        return hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
