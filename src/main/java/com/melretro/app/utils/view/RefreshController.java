/*
 * Holds a SwipeRefreshLayout set up with the app's orange spinner color and a refresh listener,
 * and turns its spinner on and off.
 */
package com.melretro.app.utils.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Runs pull to refresh on a SwipeRefreshLayout.
 */
public class RefreshController {

    private SwipeRefreshLayout layout;

    public void setup(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        this.layout = layout;
        layout.setColorSchemeResources(R.color.aldi_orange);
        layout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        // Calls made before setup do nothing, because no layout is held yet.
        if (layout != null) {
            layout.setRefreshing(refreshing);
        }
    }
}
