package com.melretro.app.storefinder.clean.presentation.searchbar;

import java.util.List;

public interface SearchBarContract {

    interface SearchBarView {
        /** Opens the search screen for the term of the search bar. */
        void startSearch(List<String> regionCodes);
    }
}
