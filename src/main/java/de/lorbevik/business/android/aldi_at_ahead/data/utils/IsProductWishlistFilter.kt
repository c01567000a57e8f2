/*
 * True when a wishlist's type equals "PRODUCT" ignoring case, so "product" also matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

object IsProductWishlistFilter : (Wishlist) -> Boolean {

    override fun invoke(userWishlistEntity: Wishlist): Boolean =
        userWishlistEntity.type.equals("PRODUCT",
            ignoreCase = true)
}
