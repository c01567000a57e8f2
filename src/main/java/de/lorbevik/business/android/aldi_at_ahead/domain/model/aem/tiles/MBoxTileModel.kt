/*
 * Wraps one LandingItemEntity as a Tile; equality, hash and text form all come from that entity
 * alone.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

class MBoxTileModel(val landingItemEntity: LandingItemEntity) : Tile() {

    /**
     * Not stored: each read passes landingItemEntity.title and "" to ValueUtils.firstNonNull.
     */
    val title: String
        get() = ValueUtils.firstNonNull(landingItemEntity.title, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MBoxTileModel) return false
        if (landingItemEntity != other.landingItemEntity) return false

        return true
    }

    override fun hashCode(): Int {
        return landingItemEntity.hashCode()
    }

    override fun toString(): String {
        return "MBoxTileModel(landingItemEntity=$landingItemEntity)"
    }
}
