/*
 * Maps a wishlist entry to its product CatalogItem. The override's inferred return type comes from
 * the product property.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

object WishlistEntryMabeExtractor : (WishlistEntryEntity) -> CatalogItem {

    override operator fun invoke(wishlistEntryEntity: WishlistEntryEntity) = wishlistEntryEntity.product
}
