/*
 * Immutable message carrying a newly loaded list of stores and a camera flag; receivers read the
 * flag through shouldMoveCamera, and both values are fixed at construction.
 */
package com.melretro.app.storefinder.events;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.List;

/**
 * New stores were loaded for the map.
 */
public class StoresLoadedEvent {

    private final List<Store> stores;
    private final boolean moveCamera;

    public StoresLoadedEvent(List<Store> stores, boolean moveCamera) {
        this.stores = stores;
        this.moveCamera = moveCamera;
    }

    public List<Store> getStores() {
        return stores;
    }

    public boolean shouldMoveCamera() {
        return moveCamera;
    }
}
