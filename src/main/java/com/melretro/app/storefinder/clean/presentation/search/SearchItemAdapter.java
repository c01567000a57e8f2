/*
 * Shows search items and leaves row creation and binding to a SearchItemBuilder, so subclasses
 * only choose the builder. Every row uses the same view type, and each item's list position is
 * passed to the builder.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;

import java.util.List;

/**
 * A list of search rows built by one builder.
 */
public class SearchItemAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    private final List<SearchItem> items;
    private final SearchItemBuilder builder;

    protected SearchItemAdapter(List<SearchItem> items, SearchItemBuilder builder) {
        this.items = items;
        this.builder = builder;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return builder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        builder.bindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; the list reference is kept as given, so later changes appear
        // only after the adapter is notified.
        return items == null ? 0 : items.size();
    }
}
