/*
 * Holds one vertical scroll offset. storeScrollPosition copies it from a scroll view, saveState
 * writes it to a Bundle under a key built from the id, readState or restoreState read it back
 * after recreation, and restoreScrollPosition applies it.
 */
package com.melretro.app.utils;

import android.os.Bundle;

import com.melretro.app.utils.view.RestorableScrollView;

/**
 * Keeps the scroll position of one product page, stored in the state bundle under the product id.
 */
public class ScrollStateManager {

    private final String key;
    private int scrollY;

    public ScrollStateManager(String id) {
        // The prefix keeps each manager's value apart in one bundle, e.g. id 42 gives the key
        // scroll.42.
        this.key = "scroll." + id;
    }

    public void readState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When the key is absent, the value already held is kept.
            scrollY = savedInstanceState.getInt(key, scrollY);
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        readState(savedInstanceState);
    }

    public void saveState(Bundle outState) {
        outState.putInt(key, scrollY);
    }

    public void storeScrollPosition(RestorableScrollView scrollView) {
        if (scrollView != null) {
            scrollY = scrollView.getScrollY();
        }
    }

    public void restoreScrollPosition(RestorableScrollView scrollView) {
        if (scrollView != null) {
            scrollView.setScrollY(scrollY);
        }
    }
}
