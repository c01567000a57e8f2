/*
 * Passes a wishlist detail to the repository's updateWishlistEntity with the string PRODUCT and
 * returns the resulting Completable, so it fits a flatMapCompletable step.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail

/**
 * Saves the given wishlist with the product entry type.
 */
internal class WishlistToProductAddFlow(private val wishlistRepository: WishlistRepositoryImpl) :
    (WishlistDetail) -> io.reactivex.CompletableSource {

    override fun invoke(wishlistEntity: WishlistDetail): io.reactivex.CompletableSource {
        return wishlistRepository.updateWishlistEntity(wishlistEntity, "PRODUCT")
    }
}
