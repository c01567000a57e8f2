package com.melretro.app.stores.map.markers.util;

import com.google.android.gms.maps.model.MarkerOptions;
import com.melretro.app.maps.ui.marker.factory.MarkerFactory;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import javax.inject.Inject;

/**
 * Builds the marker of the nearest store on the home screen, like the store finder's markers.
 */
public class StoreHelper {

    private final MarkerFactory markerFactory;

    @Inject
    public StoreHelper(MarkerFactory markerFactory) {
        this.markerFactory = markerFactory;
    }

    public MarkerOptions createMarker(Store store) {
        return markerFactory.createMarkerOptions(store);
    }
}
