/*
 * Writes a wishlist detail through updateWishlistEntity under the type given to the constructor,
 * then emits that same detail once the write completes. A failed write fails the Single, and no
 * detail is emitted.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import io.reactivex.Single
import io.reactivex.SingleSource

class WishlistUpdater(private val repository:WishlistRepositoryImpl,
                      private val type:String):(WishlistDetail)-> SingleSource<out WishlistDetail>{
    override fun invoke(wishlistEntity:WishlistDetail):SingleSource<out WishlistDetail>{
        return repository.updateWishlistEntity(wishlistEntity, type)
                .andThen(Single.just(wishlistEntity))
    }
}
