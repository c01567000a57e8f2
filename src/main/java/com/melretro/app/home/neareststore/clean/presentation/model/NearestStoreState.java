package com.melretro.app.home.neareststore.clean.presentation.model;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

/**
 * What the nearest store teaser shows: still loading, the store, or that none was found.
 */
public class NearestStoreState {

    public enum LoadState {
        LOADING,
        SUCCESS,
        ERROR
    }

    private final Store store;
    private final LoadState loadState;

    public NearestStoreState(Store store, LoadState loadState) {
        this.store = store;
        this.loadState = loadState;
    }

    public Store getStore() {
        return store;
    }

    public LoadState getLoadState() {
        return loadState;
    }
}
