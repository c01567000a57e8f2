/*
 * Callbacks of the map screen: initial, refreshed and unfiltered store lists, search results, and
 * a focused store with its index in the given list.
 */
package com.melretro.app.storefinder.clean.presentation.map;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.List;

public interface StoreMapContract {

    interface View {
        void onStoresLoaded(List<Store> stores);

        void onStoresRefreshed(List<Store> stores);

        void onStoresUpdated(List<Store> stores);

        void onSearchResultsLoaded(List<Store> stores);

        void onStoreFocused(List<Store> stores, Store store, int focusedIndex);
    }
}
