/*
 * Unwraps a WishlistCollection to its wishlists list, so a stream of collections can be mapped to
 * plain lists of Wishlist.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistCollection
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

object UserWishlistCollectionToList : (WishlistCollection) -> List<Wishlist> {

    override operator fun invoke(userWishlistCollectionEntity: WishlistCollection): List<Wishlist> =
            userWishlistCollectionEntity.wishlists
}
