/*
 * Saves a wishlist through the repository and then emits the same wishlist, so a caller in a
 * flatMap gets its input back once it is stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Single
import io.reactivex.SingleSource

class ResolveUserWishlistEntity(
    private val repository: WishlistRepositoryImpl,
) : (Wishlist) -> SingleSource<out Wishlist> {

    override fun invoke(userWishlistEntity: Wishlist): SingleSource<out Wishlist> {
        val persistStream = repository.saveUserWishlist(userWishlistEntity)
        // Deferred so the Single is built at subscription, after saveUserWishlist completes. If
        // the save fails, the wishlist is never emitted and the error propagates.
        val fallbackProvider = Single.defer { wrapInSingle(userWishlistEntity) }
        return persistStream.andThen(fallbackProvider)
    }

    companion object {
        private fun wrapInSingle(userWishlistEntity: Wishlist): SingleSource<Wishlist> =
            Single.just(userWishlistEntity)
    }
}
