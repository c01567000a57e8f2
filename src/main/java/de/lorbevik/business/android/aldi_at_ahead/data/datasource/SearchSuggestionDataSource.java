/*
 * Single GET on the relative product/suggestions path that sends the typed text as term and parses
 * SearchSuggestions.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.SearchSuggestions;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchSuggestionDataSource {

    @GET("product/suggestions")
    Single<SearchSuggestions> getSearchSuggestions(@Query("term") String searchTerm);
}
