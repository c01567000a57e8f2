/*
 * Turns landing items or catalog products into a CarouselTileModel of mapped products. Both entry
 * points stream the source list through a function object. That object first stamps an mboxId on
 * each CatalogItem, then sends it to the injected ProductMapper or RecipeDataMapper according to
 * its content type. The two functions differ only in where the mboxId comes from.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class AemTilesMapper @Inject constructor(private val productDataMapper: ProductMapper, private val recipeDataMapper: RecipeDataMapper) {

    fun mapLandingItems(landingItemEntity: LandingItemEntity): CarouselTileModel {
        val items = Stream.of(ValueUtils.coalesce(landingItemEntity.items, emptyList())!!)
            .map(LandingItemFunction(landingItemEntity))
            .toList()

        // Items whose contentType is neither "product" nor "recipe" map to null and keep their
        // place in the list. The unchecked cast neither checks nor removes elements.
        @Suppress("UNCHECKED_CAST")
        return CarouselTileModel(landingItemEntity.heading ?: "", items as List<Product>)
    }

    fun mapCatalog(catalogEntity: CatalogEntity, carouselHeading: String, mboxId: String): CarouselTileModel {
        val catalogItems = Stream.of(ValueUtils.coalesce(catalogEntity.products, emptyList())!!)
            .map(CatalogItemFunction(mboxId))
            .toList()

        @Suppress("UNCHECKED_CAST")
        return CarouselTileModel(ValueUtils.coalesce(carouselHeading, ""), catalogItems as List<Product>)
    }

    /**
     * Writes the landing item's mboxId into each CatalogItem before mapping. The input items are
     * changed in place, so later readers of them see the new id.
     */
    private inner class LandingItemFunction(private val landingItemEntity: LandingItemEntity) : (CatalogItem) -> Product? {

        override fun invoke(itemEntity: CatalogItem): Product? {
            itemEntity.setMboxId(landingItemEntity.mboxId.toString())
            // Matching ignores case, so "Product" and "PRODUCT" both reach the product mapper. A
            // null contentType matches neither branch.
            if ("product".equals(itemEntity.contentType, ignoreCase = true)) {
                return productDataMapper.map(itemEntity)
            } else if ("recipe".equals(itemEntity.contentType, ignoreCase = true)) {
                return recipeDataMapper.map(itemEntity)
            }
            return null
        }
    }

    /**
     * Uses the same routing as LandingItemFunction, but every item gets the mboxId passed to
     * mapCatalog instead of one read from an entity.
     */
    private inner class CatalogItemFunction(private val mboxId: String) : (CatalogItem) -> Product? {

        override fun invoke(itemEntity: CatalogItem): Product? {
            itemEntity.setMboxId(mboxId)
            if ("product".equals(itemEntity.contentType, ignoreCase = true)) {
                return productDataMapper.map(itemEntity)
            } else if ("recipe".equals(itemEntity.contentType, ignoreCase = true)) {
                return recipeDataMapper.map(itemEntity)
            }
            return null
        }
    }
}
