/*
 * Declares the callback through which the store finder screen is told about loading, searching and
 * filtering. StoreLocationController reports through it: the permission check on the first load,
 * delivered and filtered stores, whether the filter can be used, the no-filter message, load
 * errors, the search bar opening and the search closing.
 */
package com.melretro.app.storefinder.clean.presentation;

import com.melretro.app.state.ContentLoadError;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.List;

public interface StoreFinderContract {

    /** What the store finder screen hears from its controller, search bar and filter. */
    interface StoreFinderCallback {
        boolean isDetailsShown();

        void onMapLoaded();

        void setFilterEnabled(boolean enabled);

        void onRetryRequested();

        void onRetryClicked();

        void onShowCurrentLocation();

        void onFilterDrawerToggled(boolean opened);

        void onLocationPermissionChecked();

        void onSearchSubmitted(List<Store> storeList);

        /**
         * StoreLocationController passes null here when no stores have been loaded.
         */
        void onSearchCancelled(List<Store> storeList);

        void onSearchBarVisibilityChanged(boolean isSearchActive);

        void onSearchStoresLoaded(List<Store> stores);

        void lockStores();

        void unlockStores();

        void showNoFilterMessage();

        void onContentLoadError(ContentLoadError contentLoadError);

        void onFilterApplied(List<Store> storeList);

        void onStoresFiltered(List<Store> storeList);

        /**
         * jumpToLocationRequested is true after a load that followed a centering position lookup
         * or that used a pending search result.
         */
        void onStoresReceived(List<Store> stores, boolean jumpToLocationRequested);
    }
}
