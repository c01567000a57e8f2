/*
 * Backs the domain search repository by passing each call to one of three data sources and turning
 * the result into domain models with an injected mapper. Place details and place autocomplete go
 * to the places source. Recent searches per store are read and saved through the search history
 * source. Free-text suggestions come from the suggestion source. Each method returns the data
 * source's Rx type with only a map added, so its errors and timing pass through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository.search

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchHistoryDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.places.PlacesDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.AutocompletePredictionMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.PlaceMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.RecentSearchEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.RecentSearchMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.SearchSuggestionMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.LocationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
        private val recentSearchDataSource: SearchHistoryDataSource,
        private val searchSuggestionDataSource: SearchSuggestionDataSource,
        private val locationSuggestionDataSource: PlacesDataSource,
        private val searchSuggestionDataMapper: SearchSuggestionMapper,
        private val storeSuggestionDataMapper: AutocompletePredictionMapper,
        private val recentSearchDataMapper: RecentSearchMapper,
        private val recentSearchRequestMapper: RecentSearchEntityMapper,
        private val locationDataMapper: PlaceMapper
) : de.lorbevik.business.android.aldi_at_ahead.domain.repository.search.SearchRepository {

    override fun getSearchResult(placeId: String): Single<LocationModel> {
        return locationSuggestionDataSource.getPlace(placeId).map {
            locationDataMapper.map(it)
        }
    }

    /**
     * Reads entries from the same history source that saveSearch writes to, selected by storeId,
     * and maps the whole list at once.
     */
    override fun getPopularSearches(storeId: Int): Single<List<RecentSearchModel>> {
        return recentSearchDataSource.retrieveSearchEntries(storeId).map {
            recentSearchDataMapper.mapAll(it)
        }
    }

    /**
     * The country argument is lowercased with Locale.ROOT, so it stays "de" whatever the device
     * locale's casing rules are. The returned predictions are mapped into suggestion models, not
     * place models.
     */
    override fun getSearchTerms(term: String): Single<List<SearchSuggestionModel>> =
            locationSuggestionDataSource.getAutocompletePredictions(
                    term,
                    "de".lowercase(Locale.ROOT)
            )
                    .map { autoCompletePredictions -> storeSuggestionDataMapper.mapAll(autoCompletePredictions) }

    /**
     * The model is mapped to the data-layer entity as soon as saveSearch is called, before any
     * subscription. A mapping failure therefore throws here instead of reaching the Completable.
     */
    override fun saveSearch(storeId: Int, model: RecentSearchModel): Completable =
            recentSearchDataSource.saveSearchEntry(storeId, recentSearchRequestMapper.map(model))

    override fun getAutocompleteSuggestions(term: String): Single<List<SearchSuggestionModel>> {
        return searchSuggestionDataSource.getSearchSuggestions(term)
                .map {
                    // Only the response's suggestions property goes to the mapper.
                    searchSuggestionDataMapper.mapAll(it.suggestions)
                }
    }

}
