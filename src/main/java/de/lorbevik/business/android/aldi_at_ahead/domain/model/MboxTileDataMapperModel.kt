/*
 * Pairs a landing item entity with a tile; the tile is private, so only the entity is public.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile

data class MboxTileDataMapperModel(
    val landingItemEntity: LandingItemEntity,
    /*  Tile model */
    private val model: Tile
)
