/*
 * Holds one suggestion text read from the JSON key value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.search;

import com.google.gson.annotations.SerializedName;

public class SearchSuggestion {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
