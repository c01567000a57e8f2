/*
 * Wraps a landing item together with an mbox name. At construction it derives, once, the layout a
 * tile should use from the item's tile type. Both derived values are fixed after init, and
 * equality and hashing use only the name and the entity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

class MBoxTileViewModel(val mboxName: String, val landingItemEntity: LandingItemEntity) : TileViewModel() {
    val type: String?
    val layoutType: String

    init {
        type = ValueUtils.firstNonNull(landingItemEntity.tileType, "")
        // Known tile types map to a fixed layout; anything else uses the entity's own type if present
        var displayType = ""
        // Example: "M08-highlighted-preiskick" gives "content_large" and "E14-carousel-container"
        // gives "carousel". An unmatched or null type takes fallbackType, and when that is null
        // too the layout stays "".
        if (type != null) {
            when (type) {
                "M05-feature-tile", "M04-content-tile", "M06-category-tile" -> {
                    displayType = "content_small"
                }
                "M02-mobile-app-hero-tile", "M08-highlighted-preiskick" -> {
                    displayType = "content_large"
                }
                "E14-carousel-container" -> {
                    displayType = "carousel"
                }
                else -> landingItemEntity.fallbackType?.let { displayType = it }
            }
        } else {
            landingItemEntity.fallbackType?.let { displayType = it }
        }


        layoutType = displayType
    }

    /**
     * Requires the exact same class rather than an is check, so a subclass instance never equals
     * this one. type and layoutType are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MBoxTileViewModel

        if (mboxName != other.mboxName) return false
        if (landingItemEntity != other.landingItemEntity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mboxName.hashCode()
        result = 31 * result + landingItemEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "MBoxTileViewModel(mboxName=$mboxName, landingItemEntity=$landingItemEntity)"
    }
}
