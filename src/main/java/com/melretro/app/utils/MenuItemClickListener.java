package com.melretro.app.utils;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Receives the item picked in a popup menu built by PopupMenus. Implementations override
 * onMenuItemClick or onMenuItemSelected.
 */
public abstract class MenuItemClickListener implements MenuBuilder.Callback {

    public boolean onMenuItemClick(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return onMenuItemClick(menu, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
