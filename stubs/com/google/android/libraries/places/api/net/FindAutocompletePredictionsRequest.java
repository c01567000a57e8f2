// Stand-in for the Google Places SDK (com.google.android.libraries.places).
// Maven Central serves only Places 6.0.2/6.1.0, which no longer have the members the code calls
// (Places.initialize, Place.getLatLng/getName, Place.Field.LAT_LNG/NAME, setCountry) and pull in
// Compose 1.10 and Material 1.12; moving the callers to that API is more than a minified-name mend.
package com.google.android.libraries.places.api.net;

import java.util.List;

public class FindAutocompletePredictionsRequest {
    final String query;
    final List<String> typesFilter;
    final String country;

    FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.typesFilter = builder.typesFilter;
        this.country = builder.country;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String query;
        private List<String> typesFilter;
        private String country;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
