package com.melretro.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Screen size and the derived sizes the screens lay themselves out with. init reads the display
 * again, e.g. after a configuration change.
 */
@Singleton
public class ScreenMetrics {

    private final Context context;
    private int screenWidth;
    private int screenHeight;
    private float density;

    @Inject
    public ScreenMetrics(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public float getDensity() {
        return density;
    }

    /** Height of the system navigation bar, 0 when the device has none. */
    public int getNavigationBarHeight() {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The part of the store details sheet shown while it is collapsed. */
    public float getBottomSheetPeekHeight() {
        return context.getResources().getDimension(R.dimen.bottom_sheet_peek_height);
    }

    /** Space kept free at the bottom of lists so the last row is not covered. */
    public float getBottomOffset() {
        return context.getResources().getDimension(R.dimen.list_bottom_offset);
    }

    /** Bottom map padding while a store's details are shown. */
    public float getDetailMapPadding() {
        return getBottomSheetPeekHeight() + getBottomOffset();
    }
}
