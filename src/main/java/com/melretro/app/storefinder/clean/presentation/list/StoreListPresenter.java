/*
 * Forwards store list actions to the shared location controller. A picked store goes back to the
 * attached view together with the controller's current stores, and a location request asks the
 * controller to locate the user. selectStore does nothing until attachView has been called.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import com.melretro.app.storefinder.clean.presentation.StoreLocationController;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import javax.inject.Inject;

/**
 * The store list's actions: picking a store and asking for the user's position.
 */
public class StoreListPresenter {

    private final StoreLocationController locationController;
    private StoreListContract.StoreListView view;

    @Inject
    public StoreListPresenter(StoreLocationController locationController) {
        this.locationController = locationController;
    }

    public void attachView(StoreListContract.StoreListView view) {
        this.view = view;
    }

    public void selectStore(Store store) {
        if (view != null) {
            view.onStoreSelected(locationController.getStores(), store);
        }
    }

    public void requestLocation() {
        locationController.locateUser();
    }
}
