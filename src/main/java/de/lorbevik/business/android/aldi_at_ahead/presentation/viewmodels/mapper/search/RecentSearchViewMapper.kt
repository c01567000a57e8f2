/*
 * Converts a domain recent-search entry into its presentation view model by copying the id and
 * term unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import javax.inject.Inject

class RecentSearchViewMapper @Inject constructor() :
    BaseMapper<RecentSearchModel, RecentSearchViewModel>() {
    /**
     * Copies the fields with no trimming or validation, so an empty term still yields a view
     * model.
     */
    override fun map(from: RecentSearchModel): RecentSearchViewModel =
        RecentSearchViewModel(id = from.id, term = from.term)
}
