package com.melretro.app.storefinder.clean.presentation.searchbar;

import javax.inject.Inject;

/**
 * Leads a submitted search bar term to the search screen.
 */
public class SearchBarRouter {

    private SearchBarContract.SearchBarView view;

    @Inject
    public SearchBarRouter() {
    }

    public void setView(SearchBarContract.SearchBarView view) {
        this.view = view;
    }

    public void onSearchSubmitted() {
        if (view != null) {
            view.startSearch(null);
        }
    }
}
