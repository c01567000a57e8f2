/*
 * Fetches autocomplete suggestions for a search term from the search repository and returns them
 * as a list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.search.SearchRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import javax.inject.Inject

class SearchSuggestionsUseCase @Inject constructor(private val repository: SearchRepository) :
	ParamSingleUseCase<String, List<SearchSuggestionModel>> {
	/**
	 * No trimming or length check happens here, so every term, empty or not, reaches the
	 * repository.
	 */
	override fun executeWith(term: String) =
		repository.getAutocompleteSuggestions(term)
}
