// Stand-in for the Google Places SDK (com.google.android.libraries.places): places are found with
// the platform's android.location.Geocoder, the one device geocoder that every client asks.
// Maven Central serves only Places 6.0.2/6.1.0, which no longer have the members the code calls
// (Places.initialize, Place.getLatLng/getName, Place.Field.LAT_LNG/NAME, setCountry) and pull in
// Compose 1.10 and Material 1.12; moving the callers to that API is more than a minified-name mend.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static Geocoder geocoder;

    private Places() {
    }

    public static synchronized void initialize(Context applicationContext, String apiKey) {
        geocoder = new Geocoder(applicationContext.getApplicationContext());
    }

    public static synchronized PlacesClient createClient(Context ignored) {
        if (geocoder == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(geocoder);
    }
}
