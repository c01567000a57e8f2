package com.melretro.app.utils.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager that does not scroll, e.g. while a list is loading.
 */
public class NonScrollRecyclerLayoutManager extends LinearLayoutManager {

    public NonScrollRecyclerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
