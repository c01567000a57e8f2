/*
 * Converts a Places autocomplete prediction into a search suggestion keyed by its place id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search

import com.google.android.libraries.places.api.model.AutocompletePrediction
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel
import javax.inject.Inject

class AutocompletePredictionMapper @Inject constructor() :
    AbstractMapper<AutocompletePrediction, SearchSuggestionModel>() {
    override fun transform(autocompletePrediction: AutocompletePrediction): SearchSuggestionModel {
        return SearchSuggestionModel(
            id = autocompletePrediction.placeId,
            value = autocompletePrediction.getFullText(null).toString()
        )
    }
}
