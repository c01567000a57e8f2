/*
 * Returns the Completable from the repository's saveUserWishlist for a given wishlist; unlike the
 * RefreshAfter classes, no local refresh follows.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

/**
 * Saves the given user wishlist.
 */
internal class WishlistToAddFlow(private val wishlistRepository: WishlistRepositoryImpl) : (Wishlist) -> io.reactivex.CompletableSource {

    override fun invoke(userWishlistEntity: Wishlist): io.reactivex.CompletableSource {
        return wishlistRepository.saveUserWishlist(userWishlistEntity)
    }
}
