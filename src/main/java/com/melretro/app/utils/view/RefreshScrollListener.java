package com.melretro.app.utils.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Allows pull to refresh only while the list is scrolled to its top.
 */
public class RefreshScrollListener extends RecyclerView.OnScrollListener {

    private final SwipeRefreshLayout refreshLayout;

    public RefreshScrollListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
        }
    }
}
