/*
 * A store row of the search: the store name, its city as district, and its position.
 */
package com.melretro.app.storefinder.clean.presentation.search.result.model;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;

/**
 * A store the search found.
 */
public class ResultItem extends SearchItem {

    public ResultItem(String name, String district, LatLng latLng) {
        super(name, district, latLng);
    }
}
