/*
 * Maps a market id to the map's starting camera: a center coordinate, a wide zoom for the whole
 * market and a close zoom for a city. The market is resolved through the context, and an unknown
 * id or a market without an entry yields null, so callers must handle a missing location.
 */
package com.melretro.app.storefinder.clean.presentation.map;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.market.Market;

import javax.inject.Inject;

/**
 * Where the map of a market starts: the market's center and its zoom levels.
 */
public class MapDataProvider {

    /**
     * Immutable camera settings; the constructor is package-private, so only code in this package
     * builds them.
     */
    public static class Location {
        private final LatLng center;
        private final float primaryZoom;
        private final float secondaryZoom;

        Location(LatLng center, float primaryZoom, float secondaryZoom) {
            this.center = center;
            this.primaryZoom = primaryZoom;
            this.secondaryZoom = secondaryZoom;
        }

        public LatLng getCenter() {
            return center;
        }

        /** The whole market. */
        public float getPrimaryZoom() {
            return primaryZoom;
        }

        /** A city. */
        public float getSecondaryZoom() {
            return secondaryZoom;
        }
    }

    private final Context context;

    @Inject
    public MapDataProvider(Context context) {
        this.context = context;
    }

    /** Null for a market without a configured location. */
    public Location getLocation(String marketId) {
        Market market = Market.fromMarketId(context, marketId);
        if (market == null) {
            return null;
        }
        // The three Swiss language markets share one center and zoom 7, and every configured
        // market uses city zoom 11.
        switch (market) {
            case GERMANY: return new Location(new LatLng(51.16, 10.45), 5.5f, 11f);
            case AUSTRIA: return new Location(new LatLng(47.52, 14.55), 6.5f, 11f);
            case SWITZERLAND_GERMAN:
            case SWITZERLAND_FRENCH:
            case SWITZERLAND_ITALIAN: return new Location(new LatLng(46.82, 8.23), 7f, 11f);
            case HUNGARY: return new Location(new LatLng(47.16, 19.5), 6.5f, 11f);
            case ITALY: return new Location(new LatLng(41.87, 12.57), 5.5f, 11f);
            case AUSTRALIA: return new Location(new LatLng(-25.27, 133.78), 3.5f, 11f);
            default: return null;
        }
    }
}
