/*
 * Converts a nested subcategory tree into models. map and mapAll call each other, so every level
 * is handled the same way, and the recursion goes as deep as the tree. A null collection at any
 * level becomes an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.SubcategoryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

import javax.inject.Inject

class SubcategoryDataMapper @Inject constructor() : AbstractMapper<SubcategoryEntity, SubcategoryModel>() {
    override fun mapAll(collection: Collection<SubcategoryEntity>?): List<SubcategoryModel> {
        if (collection == null) return emptyList()
        // An entry with a null id is dropped together with everything beneath it, because its
        // children are never mapped.
        return Stream.of(
            collection
        )
            .filter { subcategory: SubcategoryEntity -> subcategory.id != null }
            .map { subcategory: SubcategoryEntity ->
                map(
                    subcategory
                )
            }
            .toList()
    }

    override fun map(subcategory: SubcategoryEntity): SubcategoryModel {
        // The name falls back to the id through ValueUtils.coalesce. When map is reached through
        // mapAll, the id is known to be non-null.
        return SubcategoryModel(
            subcategory.id,
            ValueUtils.coalesce(subcategory.name, subcategory.id),
            mapAll(subcategory.subcategories)
        )
    }
}
