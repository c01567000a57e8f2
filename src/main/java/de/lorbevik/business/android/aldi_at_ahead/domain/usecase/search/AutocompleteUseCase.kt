/*
 * Forwards a search term to the repository's search-terms query and returns the suggestion list it
 * yields.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.search.SearchRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import javax.inject.Inject

class AutocompleteUseCase @Inject constructor(private val repository: SearchRepository) :
    ParamSingleUseCase<String, List<SearchSuggestionModel>> {
    /**
     * The term is passed as given, so an empty string is sent unchanged.
     */
    override fun executeWith(term: String) = repository.getSearchTerms(term)
}
