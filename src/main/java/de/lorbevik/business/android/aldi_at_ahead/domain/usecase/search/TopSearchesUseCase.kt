/*
 * Loads the most popular searches for a limit that the caller passes as an untyped parameter.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.search.SearchRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import javax.inject.Inject

class TopSearchesUseCase @Inject constructor(private val repository: SearchRepository) :
	ParamSingleUseCase<Any, List<RecentSearchModel>> {
	/**
	 * The parameter must be a Number, or the cast throws ClassCastException; toInt() truncates, so
	 * 5.9 becomes a limit of 5.
	 */
	override fun executeWith(parameter: Any) = loadTopSearches((parameter as Number).toInt())

	fun loadTopSearches(limit: Int) = repository.getPopularSearches(limit)
}
