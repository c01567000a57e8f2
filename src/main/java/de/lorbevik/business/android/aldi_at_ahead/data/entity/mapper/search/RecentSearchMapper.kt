/*
 * Converts a RecentSearchEntity back into a RecentSearchModel, the inverse of
 * RecentSearchEntityMapper. A round trip through both mappers returns the same id and term.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.RecentSearchEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel
import javax.inject.Inject

class RecentSearchMapper @Inject constructor() :
    AbstractMapper<RecentSearchEntity, RecentSearchModel>() {
    override fun transform(recentSearchEntity: RecentSearchEntity): RecentSearchModel {
        return RecentSearchModel(
            id = recentSearchEntity.id,
            term = recentSearchEntity.term
        )
    }
}
