/*
 * Converts a SpecialBuy entity into a SubcategoryModel with the same id, an empty string in place
 * of a null name, and children converted by the inherited transform.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.specialbuys

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.specialbuys.SpecialBuy
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

/**
 * SpecialBuysMapper injects this mapper and applies it to the "themes" entry to build its category
 * list.
 */
class SpecialBuysCategoryMapper @Inject constructor() : AbstractMapper<SpecialBuy, SubcategoryModel>() {

    override fun map(e: SpecialBuy) =
            SubcategoryModel(
                    id = e.id,
                    name = ValueUtils.firstNonNull(e.name, ""),
                    subcategories = transform(e.subcategories)
            )
}
