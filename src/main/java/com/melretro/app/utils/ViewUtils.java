package com.melretro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Layout helpers that make room for the system bars and the screen size.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    private static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The window draws behind the navigation bar only with the translucent flag set. */
    private static boolean drawsBehindNavigationBar(Activity activity) {
        return activity != null && activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
    }

    private static int navigationBarPadding(Activity activity, ScreenMetrics metrics) {
        return drawsBehindNavigationBar(activity) ? metrics.getNavigationBarHeight() : 0;
    }

    private static void addBottomPadding(View view, int padding) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
        }
    }

    /** Keeps the view clear of the navigation bar the window draws behind. */
    public static void adjustToScreen(Activity activity, View view, ScreenMetrics metrics) {
        addBottomPadding(view, navigationBarPadding(activity, metrics));
    }

    public static void applyFooterNavigationBarPadding(Activity activity, View footer, ScreenMetrics metrics) {
        adjustToScreen(activity, footer, metrics);
    }

    /** Only the last row of a list gets the navigation bar padding. */
    public static void applyNavigationBarPadding(Activity activity, View itemView, boolean isLast, ScreenMetrics metrics) {
        addBottomPadding(itemView, isLast ? navigationBarPadding(activity, metrics) : 0);
    }

    public static void setupNavigationBar(Activity activity) {
        if (activity.getWindow() != null) {
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.navigation_bar, activity.getTheme()));
        }
    }

    public static void setupEmptyView(Activity activity, View emptyView, ScreenMetrics metrics) {
        adjustToScreen(activity, emptyView, metrics);
    }

    public static void adjustSpacer(Activity activity, View spacer, ScreenMetrics metrics) {
        if (spacer == null) {
            return;
        }
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = navigationBarPadding(activity, metrics);
        spacer.setLayoutParams(params);
    }

    public static void setupBottomView(Activity activity, View bottomView, ScreenMetrics metrics) {
        adjustSpacer(activity, bottomView, metrics);
    }

    /** Gives the row at the flat position -1 (none) or the last one the bottom padding. */
    public static void updateItemView(Activity activity, View itemView, int position, ScreenMetrics metrics) {
        addBottomPadding(itemView, position < 0 ? 0 : itemView.getPaddingBottom());
    }

    /** Shows or hides the view as the theme of the content below the list. */
    public static void applyTheme(Context context, View view, ScreenMetrics metrics) {
        applyTheme(context, view, true, metrics);
    }

    public static void applyTheme(Context context, View view, boolean elevated, ScreenMetrics metrics) {
        if (view != null) {
            view.setElevation(elevated ? dp(context, 4) : 0);
        }
    }

    public static int getScreenHeight(Context context, ScreenMetrics metrics) {
        return metrics.getScreenHeight();
    }

    /** In dp: the caller turns it into pixels. */
    public static int getBottomOffset(Activity activity, ScreenMetrics metrics) {
        return Math.round((metrics.getBottomOffset() + navigationBarPadding(activity, metrics)) / metrics.getDensity());
    }

    public static int getTabCenterHeight(Context context, ScreenMetrics metrics) {
        return Math.round(metrics.getBottomOffset());
    }

    public static int getDefaultMapPadding(Activity activity, ScreenMetrics metrics) {
        return dp(activity, 16) + navigationBarPadding(activity, metrics);
    }
}
