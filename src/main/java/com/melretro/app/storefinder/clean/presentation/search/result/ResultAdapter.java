/*
 * Lists found stores using a SearchBuilder that creates and binds the rows. A listener set here is
 * handed to that builder, so row taps reach it. The builder is also kept in this class because the
 * superclass keeps its own reference private.
 */
package com.melretro.app.storefinder.clean.presentation.search.result;

import com.melretro.app.storefinder.clean.presentation.search.SearchItemAdapter;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;

import java.util.List;

/**
 * The list of stores a search found.
 */
public class ResultAdapter extends SearchItemAdapter {

    /**
     * Implementations need only onResultClicked, because the default onItemSelected forwards to
     * it.
     */
    public interface Listener extends SearchResultContract.SearchItemListener {
        void onResultClicked(ResultItem item);

        @Override
        default void onItemSelected(ResultItem item) {
            onResultClicked(item);
        }
    }

    private final SearchBuilder builder;

    public ResultAdapter(List<SearchItem> items) {
        this(items, new SearchBuilder());
    }

    private ResultAdapter(List<SearchItem> items, SearchBuilder builder) {
        super(items, builder);
        this.builder = builder;
    }

    public void setListener(Listener listener) {
        builder.setListener(listener);
    }
}
