/*
 * Wraps the suggestions array of a response as a list of SearchSuggestion entries, null when the
 * key is absent.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestions {

    @SerializedName("suggestions")
    private List<SearchSuggestion> suggestions;

    public List<SearchSuggestion> getSuggestions() {
        return suggestions;
    }
}
