/*
 * Wraps a heading and an ordered list of Product items as a Tile, with equality and hash taken
 * from both.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product

class CarouselTileModel(val heading: String, var itemModels: List<Product>) : Tile() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselTileModel) return false
        if (heading != other.heading) return false
        if (itemModels != other.itemModels) return false

        return true
    }

    /**
     * itemModels is a var, so reassigning it changes this hash; replace it only on instances that
     * are not held as keys in hashed collections.
     */
    override fun hashCode(): Int {
        var result = heading.hashCode()
        result = 31 * result + itemModels.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarouselTileModel(heading=$heading, itemModels=$itemModels)"
    }
}
