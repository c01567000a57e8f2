/*
 * Predicate that keeps only wishlist entries that are not crossed out, returning the negation of
 * isCrossedOut.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

object NegatedWishlistEntryFilter : (WishlistEntryEntity) -> Boolean {

    override operator fun invoke(wishlistEntryEntity: WishlistEntryEntity) = !wishlistEntryEntity.isCrossedOut
}
