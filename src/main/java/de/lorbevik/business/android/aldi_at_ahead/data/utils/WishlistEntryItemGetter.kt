/*
 * Mapper that takes a wishlist entry and returns only its product as a catalog item, dropping the
 * entry's other fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

internal object WishlistEntryItemGetter : (WishlistEntryEntity) -> CatalogItem {

    override fun invoke(wishlistEntryEntity: WishlistEntryEntity): CatalogItem {
        return wishlistEntryEntity.product
    }
}
