/*
 * Maps a promo type entity into a PreiskickPromoItemModel. It copies the entity's header fields
 * and converts each subtype through the injected AemHomeMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomeSubtype
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.PromoTypeEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class PreiskickMapper @Inject constructor(private val preiskickSubTypeItemDataMapper: AemHomeMapper) : AbstractMapper<PromoTypeEntity, PreiskickPromoItemModel>() {
    override fun transform(promoTypeEntity: PromoTypeEntity): PreiskickPromoItemModel {
        // Missing subtypes get an empty list as the firstNonNull fallback, and with no subtypes
        // the mapped list below is empty.
        val promoSubTypeEntities =
            ValueUtils.firstNonNull(promoTypeEntity.promoSubTypes, emptyList())
        // Stream keeps the source order, so the output lines up with the input: three subtypes
        // give three mapped entries in the same positions.
        val home_preiskick_promo_flow =
            Stream.of(promoSubTypeEntities).map { itemEntity: HomeSubtype -> preiskickSubTypeItemDataMapper.map(itemEntity) }.toList()
        // These are positional arguments, so their order must match the PreiskickPromoItemModel
        // constructor or fields land in the wrong slots.
        return PreiskickPromoItemModel(
            promoTypeEntity.altText,
            promoTypeEntity.preikickImageUrl,
            promoTypeEntity.preikickTitle,
            promoTypeEntity.preikickImageLink,
            promoTypeEntity.preikickHybrisId,
            promoTypeEntity.resourceType,
            promoTypeEntity.lastModified,
            home_preiskick_promo_flow
        )
    }
}
