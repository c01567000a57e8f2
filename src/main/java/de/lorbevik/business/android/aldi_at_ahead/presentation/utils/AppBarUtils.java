/*
 * Helpers that stop a toolbar frame from collapsing with scrolled content and remove the app bar's
 * shadow outline.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarUtils {
    private AppBarUtils() {
    }

    public static void disableScrolling(ViewGroup scrollableToolbarFrameLayout, AppBarLayout appBarLayout) {
        // The cast needs the frame to be a direct child of an AppBarLayout; zero scroll flags then
        // keep it fixed while content scrolls.
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) scrollableToolbarFrameLayout.getLayoutParams();
        toolbarLayoutParams.setScrollFlags(0);
        scrollableToolbarFrameLayout.setLayoutParams(toolbarLayoutParams);

        CoordinatorLayout.LayoutParams appLayoutParams =
          (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // With no behavior, the CoordinatorLayout no longer moves the app bar when content
        // scrolls.
        appLayoutParams.setBehavior(null);
        appBarLayout.setLayoutParams(appLayoutParams);
    }

    public static void removeOutline(AppBarLayout appBarLayout) {
        appBarLayout.setOutlineProvider(null);
    }
}
