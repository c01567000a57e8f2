/*
 * Holds a promo count and a list of promo types for a carousel tile. Equality, hashing and the
 * text form all cover both fields, including the private count.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel

class PreiskickCarouselViewModel(
    private val promoCount: Int,
    val items: List<PromoTypeViewModel>
) : TileViewModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreiskickCarouselViewModel) return false
        if (promoCount != other.promoCount) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = promoCount
        // Each field is combined by multiplying by 31 first: promoCount 2 and an items hash of 7
        // give 2 * 31 + 7 = 69.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreiskickCarouselViewModel(promoCount=$promoCount, items=$items)"
    }
}
