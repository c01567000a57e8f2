/*
 * Returns the given list itself as an Iterable, without copying, for flattening operators.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

object UserWishlistListToIterable : (List<Wishlist>) -> Iterable<Wishlist> {

    override operator fun invoke(userWishlistEntities: List<Wishlist>) = userWishlistEntities
}
