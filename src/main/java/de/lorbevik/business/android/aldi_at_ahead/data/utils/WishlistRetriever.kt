/*
 * Looks up a wishlist's detail by id from the repository's data source. It sends a
 * GetWishlistsRequest built from the userId given to the constructor, and suits a flatMap step
 * after an id has been found.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import io.reactivex.SingleSource

class WishlistRetriever(private val repository:WishlistRepositoryImpl,
                        private val userId:String):(String)-> SingleSource<out WishlistDetail>{
    override fun invoke(wishListId:String):SingleSource<out WishlistDetail>{
        return repository.dataSource.retrieveWishlist(wishListId,
                GetWishlistsRequest(userId))
    }
}
