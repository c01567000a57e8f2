package com.melretro.app.storefinder.clean.presentation.search;

import android.view.ViewGroup;

import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;

/**
 * Creates and binds the rows of the store search.
 */
public interface SearchItemBuilder {

    SearchViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(SearchViewHolder viewHolder, SearchItem searchItem, int position);
}
