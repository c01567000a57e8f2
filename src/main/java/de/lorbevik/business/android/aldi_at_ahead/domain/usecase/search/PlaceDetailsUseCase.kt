/*
 * Resolves a place id into a location model by asking the search repository for that place's
 * search result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.LocationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.search.SearchRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import javax.inject.Inject

class PlaceDetailsUseCase @Inject constructor(private val repository: SearchRepository) :
    ParamSingleUseCase<String, LocationModel> {
    /**
     * The id is passed on unchanged, and the repository's Single carries either the location or
     * its error.
     */
    override fun executeWith(placeId: String) = repository.getSearchResult(placeId)
}
