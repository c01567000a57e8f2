package com.melretro.app.storefinder.events;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.List;

/**
 * A store was picked (on the map, in the list or for its details).
 */
public class StoreSelectedEvent {

    private final Store store;
    private final int index;
    private final List<Store> stores;
    private final boolean moveCamera;

    public StoreSelectedEvent(Store store) {
        this(store, -1, null, false);
    }

    public StoreSelectedEvent(Store store, int index, List<Store> stores, boolean moveCamera) {
        this.store = store;
        this.index = index;
        this.stores = stores;
        this.moveCamera = moveCamera;
    }

    public Store getStore() {
        return store;
    }

    /** The store's index in getStores(), -1 when unknown. */
    public int getIndex() {
        return index;
    }

    public List<Store> getStores() {
        return stores;
    }

    public boolean shouldMoveCamera() {
        return moveCamera;
    }
}
