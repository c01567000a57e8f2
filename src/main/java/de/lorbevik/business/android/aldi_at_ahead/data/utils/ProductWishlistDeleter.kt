/*
 * Deletes a product wishlist on the server, then resyncs the user's product list. Once the delete
 * completes, the list id is looked up by the "PRODUCT" type and that list's detail is retrieved.
 * The detail is written back through updateWishlistEntity, and the refresher runs only after that
 * write completes. An error at any step ends the returned Completable with that error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import io.reactivex.CompletableSource

// Deletes the wishlist, then reloads the user's product wishlist and stores it.
class ProductWishlistDeleter(private val repository:WishlistRepositoryImpl,
                             private val userId:String):(WishlistDetail)->CompletableSource{
    override fun invoke(wishlistEntity:WishlistDetail):CompletableSource{
        // The id is passed as it is, with no empty-string fallback. The same "PRODUCT" type is
        // used both to find the list and to store the update.
        return repository.dataSource.deleteWishList(wishlistEntity.id, userId)
                .andThen(
                        repository.fetchWishlistsByType(userId, "PRODUCT")
                                .flatMap { wishListId:String ->
                                    repository.dataSource.retrieveWishlist(wishListId,
                                            GetWishlistsRequest(userId))
                                }
                                .flatMapCompletable { updatedWishlistEntity ->
                                    repository.updateWishlistEntity(updatedWishlistEntity, "PRODUCT")
                                            .doOnComplete { repository.wishlistRefresher.refresh() }
                                }
                )
    }
}
