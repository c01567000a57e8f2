/*
 * Holds a promo count and an ordered list of PreiskickPromoItemModel entries as a Tile, with value
 * equality over both. The count is stored separately and is not checked against the list size.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel

class PreiskickCarouselTileModel(
    val promosCount: Int,
    val preiskickPromoItemModels: List<PreiskickPromoItemModel>
) : Tile() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreiskickCarouselTileModel) return false

        if (promosCount != other.promosCount) return false
        if (preiskickPromoItemModels != other.preiskickPromoItemModels) return false

        return true
    }

    /**
     * Starts from promosCount itself. For example, count 2 with an empty list gives 31 * 2 + 1 =
     * 63, because an empty List hashes to 1.
     */
    override fun hashCode(): Int {
        var result = promosCount
        result = 31 * result + preiskickPromoItemModels.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreiskickCarouselTileModel(promosCount=$promosCount, preiskickPromoItemModels=$preiskickPromoItemModels)"
    }
}
