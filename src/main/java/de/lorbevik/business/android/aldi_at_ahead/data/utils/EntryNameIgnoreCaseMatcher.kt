/*
 * Predicate that picks a wishlist entry whose product code equals the request code, ignoring case;
 * DeleteMatchingEntries uses it to choose which entries to remove.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest

internal class EntryNameIgnoreCaseMatcher(private val listEntryRequest: ListEntryRequest) : (WishlistEntryEntity) -> Boolean {

    override fun invoke(wishlistEntryEntity: WishlistEntryEntity): Boolean {
        // If the request code is null, this returns false unless the product code is null as well.
        return wishlistEntryEntity.product.code.equals(other = listEntryRequest.code, ignoreCase = true)
    }
}
