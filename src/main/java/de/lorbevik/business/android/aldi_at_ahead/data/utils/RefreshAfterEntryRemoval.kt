package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

/**
 * Saves the wishlist after an entry was removed and refreshes the local data source afterwards.
 */
internal class RefreshAfterEntryRemoval(
    private val wishlistRepository: WishlistRepositoryImpl
) : (Wishlist) -> io.reactivex.CompletableSource {

    /**
     * The refresh sits inside a lambda handed to doOnComplete, so calling invoke does not refresh anything
     * itself; only the save is called here.
     */
    override fun invoke(finalUserWishlistEntity: Wishlist): io.reactivex.CompletableSource {
        return wishlistRepository.saveUserWishlist(finalUserWishlistEntity)
            .doOnComplete { refreshWishlist(wishlistRepository) }
    }

    private fun refreshWishlist(repository: WishlistRepositoryImpl) {
        repository.localDataSource.refresh()
    }
}
