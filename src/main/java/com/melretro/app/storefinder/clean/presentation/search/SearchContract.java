/*
 * Screen callbacks for the store search: loading and error states, a no-result message, a district
 * list with its section id and title or a list of single results, the stores found for a pick, and
 * a hook to record a search.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import com.melretro.app.state.ContentLoadError;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;

import java.util.List;

public interface SearchContract {

    interface View {
        void showLoading();

        void hideLoading();

        void hideErrors();

        void hideList();

        void showError(ContentLoadError error);

        void showNoResults();

        void showDistricts(List<SearchItem> items, String districtSectionId, String districtSectionTitle);

        void showResults(List<SearchItem> items);

        void onStoresFound(List<Store> stores);

        void trackSearch();
    }
}
