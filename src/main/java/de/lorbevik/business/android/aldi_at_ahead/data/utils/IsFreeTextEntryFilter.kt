/*
 * True when a wishlist's type equals "FREETEXT" ignoring case, so "freetext" and "FreeText" also
 * match.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

object IsFreeTextEntryFilter : (Wishlist) -> Boolean {

    override fun invoke(userWishlistEntity: Wishlist): Boolean =
        userWishlistEntity.type.equals("FREETEXT",
            ignoreCase = true)
}
