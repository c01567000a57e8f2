/*
 * Clears recent searches by removing the history entries at positions 0, 1 and 2, then reports
 * success.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchHistoryDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ClearRecentSearchesUseCase @Inject constructor(private val recentSearchDataSource: SearchHistoryDataSource) :
	CompletableUseCase {
	/**
	 * The removals run as soon as execute() is called, before any subscription, and the returned
	 * Completable is already complete.
	 */
	override fun execute(): Completable {
		recentSearchDataSource.removeSearchEntry(0)
		recentSearchDataSource.removeSearchEntry(1)
		recentSearchDataSource.removeSearchEntry(2)
		return Completable.complete()
	}

	companion object
}
