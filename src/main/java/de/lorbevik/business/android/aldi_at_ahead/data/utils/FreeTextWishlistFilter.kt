/*
 * Predicate that accepts only wishlists whose type is FREETEXT.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

object FreeTextWishlistFilter : (Wishlist) -> Boolean {

    private const val FREE_TEXT_WISHLIST_TYPE = "FREETEXT"

    override operator fun invoke(freeTextList: Wishlist): Boolean {
        // The match ignores case, so "freetext" also passes. A null type gives false.
        return FREE_TEXT_WISHLIST_TYPE.equals(freeTextList.type, ignoreCase = true)
    }
}
