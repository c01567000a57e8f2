/*
 * Predicate that passes wishlist entries that are not crossed out, so crossed-out entries are
 * dropped when it is used as a stream filter.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

internal object NotDeletedEntryFilter : (WishlistEntryEntity) -> Boolean {

    override fun invoke(wishlistEntryEntity: WishlistEntryEntity): Boolean {
        return !wishlistEntryEntity.isCrossedOut
    }
}
