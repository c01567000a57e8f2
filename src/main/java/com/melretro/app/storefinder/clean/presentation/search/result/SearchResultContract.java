/*
 * Callback for a picked store row of the search results, carrying the chosen result item.
 */
package com.melretro.app.storefinder.clean.presentation.search.result;

import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;

public interface SearchResultContract {

    interface SearchItemListener {
        void onItemSelected(ResultItem item);
    }
}
