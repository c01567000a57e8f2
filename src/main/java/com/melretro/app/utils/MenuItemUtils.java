/*
 * Recolors a menu item's icon in place; a missing item or icon is ignored.
 */
package com.melretro.app.utils;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

public final class MenuItemUtils {

    private MenuItemUtils() {
    }

    /** Tints the item's icon with the given color. */
    public static void tint(MenuItem item, int color) {
        if (item == null || item.getIcon() == null) {
            return;
        }
        // mutate keeps the tint off other users of the same drawable, and wrap lets DrawableCompat
        // apply the tint.
        Drawable icon = DrawableCompat.wrap(item.getIcon().mutate());
        DrawableCompat.setTint(icon, color);
        item.setIcon(icon);
    }
}
