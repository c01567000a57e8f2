package com.melretro.app.utils;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Keeps the scroll position of a list across reloads, pauses and recreation. The saved position is
 * applied once to the next content.
 */
public class Paginator {

    static final String KEY_POSITION = "paginator.position";

    private LinearLayoutManager layoutManager;
    private int savedPosition = -1;

    public void attach(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void release() {
        layoutManager = null;
    }

    /** Forgets the saved position. */
    public void reset() {
        savedPosition = -1;
    }

    public void init(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void restore(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt(KEY_POSITION, -1);
        }
    }

    /** Remembers the first visible row. */
    public void savePosition() {
        if (layoutManager != null) {
            savedPosition = layoutManager.findFirstVisibleItemPosition();
        }
    }

    public void saveState(Bundle outState) {
        savePosition();
        outState.putInt(KEY_POSITION, savedPosition);
    }

    public void save(Bundle outState) {
        saveState(outState);
    }

    /** True while a saved position waits to be applied. */
    public boolean isRestoring() {
        return savedPosition >= 0;
    }

    public int getSavedPosition() {
        return savedPosition;
    }

    public void scrollTo(int position) {
        if (layoutManager != null && position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        savedPosition = -1;
    }

    /** Scrolls to the saved position, if any, and forgets it. */
    public void restorePosition() {
        if (isRestoring()) {
            scrollTo(savedPosition);
        }
    }

    public void apply() {
        restorePosition();
    }
}
