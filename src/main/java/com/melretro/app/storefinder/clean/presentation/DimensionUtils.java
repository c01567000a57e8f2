package com.melretro.app.storefinder.clean.presentation;

import android.content.Context;

/**
 * Heights of the store list sheet and paddings of the map, from the screen height.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The collapsed list shows its header only: a sixth of the screen. */
    public static int getLowPeekHeight(Context context, int screenHeight) {
        return Math.max(dpToPx(context, 64), screenHeight / 6);
    }

    /** The raised list covers a third of the screen. */
    public static int getHighPeekHeight(Context context, int screenHeight) {
        return screenHeight / 3;
    }

    public static int getHighMapPadding(Context context, int defaultPadding) {
        return defaultPadding + getHighPeekHeight(context, context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int getLowMapPadding(Context context, int defaultPadding) {
        return defaultPadding + getLowPeekHeight(context, context.getResources().getDisplayMetrics().heightPixels);
    }
}
