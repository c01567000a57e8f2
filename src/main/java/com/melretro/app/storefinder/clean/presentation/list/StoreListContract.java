/*
 * Callbacks of the store list screen: the loaded stores, and a picked store together with the
 * store list.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.List;

public interface StoreListContract {

    interface StoreListView {
        void onStoresLoaded(List<Store> stores);

        void onStoreSelected(List<Store> stores, Store store);
    }
}
