/*
 * Maps a create-wishlist response to its wishlistId, which may be null and is passed through
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.CreateWishlistResponseEntity

object ExtractCreatedWishlistId : (CreateWishlistResponseEntity) -> String? {

    override fun invoke(createWishlistResponseEntity: CreateWishlistResponseEntity): String? =
        createWishlistResponseEntity.wishlistId
}
