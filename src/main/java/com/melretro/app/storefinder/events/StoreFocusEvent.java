/*
 * Immutable message that ties a focused store to the list it came from and to its position there;
 * the constructor sets all three values and the getters only read them.
 */
package com.melretro.app.storefinder.events;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.List;

/**
 * The map focused a store of the list.
 */
public class StoreFocusEvent {

    private final List<Store> stores;
    private final Store store;
    /**
     * Position of store inside stores, as given by the sender.
     */
    private final int index;

    public StoreFocusEvent(List<Store> stores, Store store, int index) {
        this.stores = stores;
        this.store = store;
        this.index = index;
    }

    public List<Store> getStores() {
        return stores;
    }

    public Store getStore() {
        return store;
    }

    public int getIndex() {
        return index;
    }
}
