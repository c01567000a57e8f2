/*
 * Builds a carousel tile model from a landing item entity, keeping the entity's position and
 * converting each of its preiskick items through the injected PreiskickMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.PreiskickCarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class LandingItemDataMapper @Inject constructor(
    private val preiskickItemDataMapper: PreiskickMapper,
) {

    fun toLandingTiles(
        landingItemEntity: LandingItemEntity
    ): PreiskickCarouselTileModel {
        // A null item list becomes an empty one, giving a tile with no items; a null entry maps to
        // null instead of being dropped, so the output list is as long as the input.
        @Suppress("UNCHECKED_CAST")
        return PreiskickCarouselTileModel(
            landingItemEntity.position,
            Stream.of(ValueUtils.coalesce(landingItemEntity.preiskickItems, emptyList())!!)
                .map { if (it != null) preiskickItemDataMapper.map(it) else null }
                .toList() as List<PreiskickPromoItemModel>
        )
    }

}
