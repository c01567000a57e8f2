/*
 * Matches wishlists whose type equals the given type and ignores case, so "product" matches
 * "PRODUCT".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

class WishlistNameMatcher(private val type:String):(Wishlist)->Boolean{
    override fun invoke(userWishlistEntity:Wishlist):Boolean{
        return type.equals(userWishlistEntity.type, true)
    }
}
