/*
 * Extends RecyclerView's scroll listener with empty scroll and scroll-state callbacks, so
 * registering it on a list causes no reaction to scrolling.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public RecyclerScrollListener() {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }
}
