/*
 * Turns a store into Google Maps marker options placed at its coordinates, with its name as the
 * title and its street as the snippet.
 */
package com.melretro.app.maps.ui.marker.factory;

import com.google.android.gms.maps.model.MarkerOptions;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import javax.inject.Inject;

/**
 * Builds the map marker of a store.
 */
public class MarkerFactory {

    @Inject
    public MarkerFactory() {
    }

    public MarkerOptions createMarkerOptions(Store store) {
        return new MarkerOptions()
                .position(store.getLatLng())
                .title(store.getName())
                .snippet(store.getStreet());
    }
}
