/*
 * Holds the data for one Preiskick promotion tile: its image, label, link target, identifiers and
 * attached item labels.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

data class PreiskickPromoItemModel(

    val altText: String,

    val preiskickImageUrl: String,

    val preiskickLabel: String,

    val preiskickImageLink: String,

    val preiskickHybrisId: String,

    val resourceType: String,

    val lastModified: String,

    val promoSubTypeModels: List<ItemLabel>
)
