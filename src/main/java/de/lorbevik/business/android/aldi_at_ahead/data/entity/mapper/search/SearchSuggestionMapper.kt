/*
 * Converts a SearchSuggestion into a SearchSuggestionModel whose id and value are both the
 * suggestion's value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.SearchSuggestion
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel
import javax.inject.Inject

class SearchSuggestionMapper @Inject constructor() :
    AbstractMapper<SearchSuggestion, SearchSuggestionModel>() {
    override fun transform(searchSuggestionEntity: SearchSuggestion): SearchSuggestionModel {
        // Only value is read, so it serves as both id and display text. Two suggestions with the
        // same text therefore share an id.
        val value = searchSuggestionEntity.value
        return SearchSuggestionModel(
            id = value,
            value = value
        )
    }
}
