/*
 * Maps a list of catalog items to Products, and one type string picks the mapper used for the
 * whole list. mapItems keeps item order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.wishlists

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product

import javax.inject.Inject

class WishlistItemMapper @Inject constructor(
        private val productDataMapper: ProductMapper,
        private val recipeDataMapper: RecipeDataMapper
) {

    private fun mapToItem(type: String, item: CatalogItem): Product {
        // "PRODUCT" is matched ignoring case; every other value, including "", goes to the recipe
        // mapper.
        return if ("PRODUCT".equals(type, ignoreCase = true)) {
            productDataMapper.map(item)
        } else {
            recipeDataMapper.map(item)
        }
    }

    /**
     * An empty input gives an empty list.
     */
    fun mapItems(type: String, items: List<CatalogItem>): List<Product> {
        return Stream.of<CatalogItem>(items).map { item -> mapToItem(type, item) }.toList()
    }
}
