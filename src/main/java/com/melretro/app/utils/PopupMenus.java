/*
 * Inflates a menu resource into a MenuBuilder whose item clicks go to the given listener, then
 * wraps that menu in a MenuPopupHelper anchored to a view. show chains inflating, wrapping and
 * showing in one call. inflateMenu and create can also be called separately, so the menu can be
 * changed before it is shown. createMenu and createPopup only delegate to them.
 */
package com.melretro.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Builds popup menus from a menu resource and shows them anchored to a view, with icons.
 */
@SuppressLint("RestrictedApi")
public final class PopupMenus {

    private PopupMenus() {
    }

    public static MenuBuilder inflateMenu(Context context, int menuRes, MenuItemClickListener listener) {
        MenuBuilder menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menu);
        menu.setCallback(listener);
        return menu;
    }

    public static MenuBuilder createMenu(Context context, int menuRes, MenuItemClickListener listener) {
        return inflateMenu(context, menuRes, listener);
    }

    public static MenuPopupHelper create(Context context, MenuBuilder menu, View anchor) {
        MenuPopupHelper popup = new MenuPopupHelper(context, menu, anchor);
        // Popup menus hide item icons unless forced, so every popup built here shows the icons its
        // menu resource declares.
        popup.setForceShowIcon(true);
        return popup;
    }

    public static MenuPopupHelper createPopup(Context context, MenuBuilder menu, View anchor) {
        return create(context, menu, anchor);
    }

    public static MenuPopupHelper show(Context context, int menuRes, View anchor, MenuItemClickListener listener) {
        MenuPopupHelper popup = create(context, inflateMenu(context, menuRes, listener), anchor);
        popup.show();
        return popup;
    }

    public static void dismiss(MenuPopupHelper popup) {
        // Does nothing for null or a popup that is not showing, so callers can call it without
        // checking first.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
