package com.melretro.app.storefinder.clean.presentation.details;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

/**
 * Opens the details of a store picked in the list.
 */
public interface StoreDetailsListener {
    void showStoreDetails(Store store);
}
