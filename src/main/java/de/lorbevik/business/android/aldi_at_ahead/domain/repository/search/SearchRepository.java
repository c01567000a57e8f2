/*
 * Declares the asynchronous search contract. It covers term-based lookups for autocomplete
 * suggestions, search terms and a single location result, and a list of popular searches bounded
 * by a count argument. It also has a write that saves a chosen result under an integer screen id.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository.search;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.LocationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The {@link SearchRepository} contains all behaviour which is needed for search handling.
 */
public interface SearchRepository {

    Single<List<SearchSuggestionModel>> getAutocompleteSuggestions(String searchTerm);

    Single<List<RecentSearchModel>> getPopularSearches(int maxResults);

    Single<LocationModel> getSearchResult(String searchTerm);

    Single<List<SearchSuggestionModel>> getSearchTerms(String searchTerm);

    Completable saveSearch(int screenId, RecentSearchModel searchResultItem);
}
