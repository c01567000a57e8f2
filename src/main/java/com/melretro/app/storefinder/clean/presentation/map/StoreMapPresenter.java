/*
 * Feeds the map view from the shared location controller and reports marker taps. Initial and
 * refreshed loads pass the stores through the controller's filters, while loadAllStores skips
 * them; a missing store list becomes an empty one. A tapped store is focused in the view and also
 * posted on the event bus with its index in the filtered list.
 */
package com.melretro.app.storefinder.clean.presentation.map;

import com.melretro.app.storefinder.clean.presentation.StoreLocationController;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.events.StoreSelectedEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hands the loaded stores to the map and reports the store of a tapped marker.
 */
public class StoreMapPresenter {

    private final StoreLocationController locationController;
    private final EventBus eventBus;
    private StoreMapContract.View view;

    @Inject
    public StoreMapPresenter(StoreLocationController locationController, EventBus eventBus) {
        this.locationController = locationController;
        this.eventBus = eventBus;
    }

    public void attachView(StoreMapContract.View view) {
        this.view = view;
    }

    /**
     * Returns an empty list instead of null, so the view and indexOf never receive null.
     */
    private List<Store> stores() {
        List<Store> stores = locationController.getStores();
        return stores == null ? new ArrayList<>() : locationController.applyFilters(stores);
    }

    public void onMapReady() {
        if (view != null) {
            view.onStoresLoaded(stores());
        }
    }

    /**
     * Same as onMapReady: filtered stores are delivered through onStoresLoaded.
     */
    public void loadStores() {
        onMapReady();
    }

    public void reloadStores() {
        if (view != null) {
            view.onStoresRefreshed(stores());
        }
    }

    /** All stores, regardless of the filters. */
    public void loadAllStores() {
        if (view != null) {
            List<Store> stores = locationController.getStores();
            view.onStoresUpdated(stores == null ? new ArrayList<>() : stores);
        }
    }

    public void onMarkerClicked(Store store) {
        List<Store> stores = stores();
        // The index is -1 when the tapped store is not in the filtered list; Store.equals matches
        // stores by id.
        int index = stores.indexOf(store);
        if (view != null) {
            view.onStoreFocused(stores, store, index);
        }
        // Posted even when no view is attached.
        eventBus.post(new StoreSelectedEvent(store, index, stores, false));
    }
}
