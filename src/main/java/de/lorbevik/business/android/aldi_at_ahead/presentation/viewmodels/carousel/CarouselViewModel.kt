/*
 * Holds a header text and a list of product items for a carousel tile; any item in the list may be
 * null. Equality, hashing and the text form are all built from those two fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import java.util.Objects

class CarouselViewModel(
    var header: String,
    var items: List<ProductListItem?>
) : TileViewModel() {

    fun getHeaderText(): String = header

    fun getItemList(): List<ProductListItem?> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // instance.
        if (other == null || javaClass != other.javaClass) return false

        other as CarouselViewModel

        val list = other.items
        val text = other.header
        return header == text && items == list
    }

    override fun hashCode() = Objects.hash(header, items)

    override fun toString(): String {
        return "CarouselViewModel(header=$header, items=$items)"
    }
}
