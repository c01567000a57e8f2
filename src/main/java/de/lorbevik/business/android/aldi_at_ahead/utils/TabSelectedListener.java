package de.lorbevik.business.android.aldi_at_ahead.utils;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout listener whose callbacks do nothing, so a caller overrides only the one it needs.
 */
public abstract class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
