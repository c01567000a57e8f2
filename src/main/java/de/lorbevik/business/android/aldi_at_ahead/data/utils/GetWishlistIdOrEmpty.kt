/*
 * Returns the wishlist id, substituting an empty string for a null id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

object GetWishlistIdOrEmpty : (Wishlist) -> String {

    override fun invoke(userWishlistEntity: Wishlist): String = userWishlistEntity.id ?: ""
}
