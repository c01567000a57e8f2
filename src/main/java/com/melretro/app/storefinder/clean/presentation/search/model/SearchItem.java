/*
 * Immutable data of one search row: display name, district (town) and position. It is shared by
 * district rows and store result rows, and subclasses set all three through the protected
 * constructor.
 */
package com.melretro.app.storefinder.clean.presentation.search.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A row of the store search: a district (town) or a store.
 */
public abstract class SearchItem {

    private final String name;
    private final String district;
    private final LatLng latLng;

    protected SearchItem(String name, String district, LatLng latLng) {
        this.name = name;
        this.district = district;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
