/*
 * Converts a domain RecentSearchModel into a RecentSearchEntity, copying the id and term
 * unchanged. RecentSearchMapper performs the reverse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.RecentSearchEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel
import javax.inject.Inject

class RecentSearchEntityMapper @Inject constructor() :
    AbstractMapper<RecentSearchModel, RecentSearchEntity>() {
    override fun transform(recentSearchModel: RecentSearchModel): RecentSearchEntity {
        // Named arguments bind each field to its counterpart, so reordering the constructor
        // parameters cannot swap id and term.
        return RecentSearchEntity(
            id = recentSearchModel.id,
            term = recentSearchModel.term
        )
    }
}
