// Stand-in for the Google Places SDK (com.google.android.libraries.places): one suggestion for a
// query; its full text styles the matched part of the query when a style is given.
// Maven Central serves only Places 6.0.2/6.1.0, which no longer have the members the code calls
// (Places.initialize, Place.getLatLng/getName, Place.Field.LAT_LNG/NAME, setCountry) and pull in
// Compose 1.10 and Material 1.12; moving the callers to that API is more than a minified-name mend.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final String query;

    public AutocompletePrediction(String placeId, String fullText, String query) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.query = query;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        int start = query == null || query.isEmpty() ? -1
                : fullText.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (matchStyle != null && start >= 0) {
            text.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
