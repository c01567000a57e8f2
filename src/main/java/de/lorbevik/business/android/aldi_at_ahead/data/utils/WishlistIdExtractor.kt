/*
 * Maps a wishlist to its id, using an empty string when the id is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

object WishlistIdExtractor:(Wishlist)->String{
    override fun invoke(userWishlistEntity:Wishlist):String{
        return userWishlistEntity.id?:""
    }
}
