// Stand-in for the Google Places SDK (com.google.android.libraries.places).
// Maven Central serves only Places 6.0.2/6.1.0, which no longer have the members the code calls
// (Places.initialize, Place.getLatLng/getName, Place.Field.LAT_LNG/NAME, setCountry) and pull in
// Compose 1.10 and Material 1.12; moving the callers to that API is more than a minified-name mend.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
