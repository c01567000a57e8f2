/*
 * Maps MIME type strings to AssetType values and caches the screen size and density in static
 * fields for pixel conversion. loadDisplayMetrics must run before dpToPx, because the density
 * starts at zero. On Android 11 and later the size comes from the current window bounds; earlier
 * versions use the default display size.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.asset_types.AssetType;

public class DisplayUtils {

    private static int screenWidth;
    private static int screenHeight;
    /**
     * Stays 0 until loadDisplayMetrics runs, so before that dpToPx returns 0 for any input.
     */
    private static float density;

    public static AssetType fromMimeType(@NonNull String mimeType) {
        // A value that TextFormatUtils.isNotEmpty rejects falls straight through to UNKNOWN.
        if (TextFormatUtils.isNotEmpty(mimeType)) {
            // Matching ignores case, so "Application/PDF" matches the same type as
            // "application/pdf"; the first equal entry in this chain wins.
            if (mimeType.equalsIgnoreCase(AssetType.APPLICATION_PDF.getMimeType())) {
                return AssetType.APPLICATION_PDF;
            } else if (mimeType.equalsIgnoreCase(AssetType.IMAGE_JPEG.getMimeType())) {
                return AssetType.IMAGE_JPEG;
            } else if (mimeType.equalsIgnoreCase(AssetType.IMAGE_PNG.getMimeType())) {
                return AssetType.IMAGE_PNG;
            } else if (mimeType.equalsIgnoreCase(AssetType.IMAGE_TIFF.getMimeType())) {
                return AssetType.IMAGE_TIFF;
            } else if (mimeType.equalsIgnoreCase(AssetType.DAM_MIMETYPE.getMimeType())) {
                return AssetType.DAM_MIMETYPE;
            } else if (mimeType.equalsIgnoreCase(AssetType.VIDEO_MP4.getMimeType())) {
                return AssetType.VIDEO_MP4;
            }
        }
        return AssetType.UNKNOWN;
    }

    public static void loadDisplayMetrics(final @NonNull Context applicationContext) {
        WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        // WindowMetrics exists only from Android 11, so older versions take the Display route.
        if (PermissionUtils.isAndroid11OrLater()) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            screenWidth = windowMetrics.getBounds().width();
            screenHeight = windowMetrics.getBounds().height();
        } else {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }

        final DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        density = displayMetrics.density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) ((dp * density) + 0.5f);
    }

    private DisplayUtils() {
    }
}
