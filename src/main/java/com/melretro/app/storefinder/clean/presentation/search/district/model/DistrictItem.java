/*
 * A town row of the search: the town name fills both name and district, and the presenter supplies
 * the position of the first store found there.
 */
package com.melretro.app.storefinder.clean.presentation.search.district.model;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;

/**
 * A town the search found stores in.
 */
public class DistrictItem extends SearchItem {

    public DistrictItem(String district, LatLng latLng) {
        super(district, district, latLng);
    }
}
