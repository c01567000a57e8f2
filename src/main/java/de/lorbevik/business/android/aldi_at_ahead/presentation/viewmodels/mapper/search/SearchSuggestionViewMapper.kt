package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel
import javax.inject.Inject

class SearchSuggestionViewMapper @Inject constructor() :
    BaseMapper<SearchSuggestionModel, SearchSuggestionViewModel>() {
    /**
     * Copies id and value (as the term) as they are, with no trimming or filtering, so blank suggestions still
     * produce view models.
     */
    override fun map(from: SearchSuggestionModel): SearchSuggestionViewModel =
        SearchSuggestionViewModel(id = from.id, term = from.value)
}
