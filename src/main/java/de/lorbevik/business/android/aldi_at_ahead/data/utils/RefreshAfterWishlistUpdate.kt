package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

/**
 * Saves the updated wishlist and refreshes the local data source afterwards.
 */
internal class RefreshAfterWishlistUpdate(
    private val wishlistRepository: WishlistRepositoryImpl
) : (Wishlist) -> io.reactivex.CompletableSource {

    override fun invoke(updatedUserWishlistEntity: Wishlist): io.reactivex.CompletableSource {
        // The refresh sits inside a lambda handed to doOnComplete, so calling invoke does not refresh
        // anything itself; only the save is called here.
        return wishlistRepository.saveUserWishlist(updatedUserWishlistEntity).doOnComplete { refreshWishlist(wishlistRepository) }
    }

    private fun refreshWishlist(repository: WishlistRepositoryImpl) {
        repository.localDataSource.refresh()
    }
}
