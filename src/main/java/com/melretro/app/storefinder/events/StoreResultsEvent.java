package com.melretro.app.storefinder.events;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.List;

/**
 * The stores of the list changed (e.g. by a filter).
 */
public class StoreResultsEvent {

    private final List<Store> stores;

    public StoreResultsEvent(List<Store> stores) {
        this.stores = stores;
    }

    public List<Store> getStores() {
        return stores;
    }
}
