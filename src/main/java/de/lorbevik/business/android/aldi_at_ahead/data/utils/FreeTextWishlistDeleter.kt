/*
 * Deletes a free-text wishlist on the server, then resyncs the user's free-text list. The fetch
 * chain is subscribed only after the delete completes: it looks up the list id by the "FREETEXT"
 * type, retrieves that list, saves it through the repository, and calls the refresher only after
 * the save completes. Any error ends the returned Completable and skips the later steps.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import io.reactivex.CompletableSource

// Deletes the wishlist, then reloads the user's free-text wishlist and stores it.
class FreeTextWishlistDeleter(private val repository:WishlistRepositoryImpl, private val userId:String):(Wishlist)->CompletableSource{
    override fun invoke(userWishlistEntity:Wishlist):CompletableSource{
        // A null id is sent as an empty string, so the delete is still attempted.
        return repository.dataSource.deleteWishList(
                userWishlistEntity.id?:"", userId)
                .andThen(
                        repository.fetchWishlistsByType(userId, "FREETEXT")
                                .flatMap { wishListId:String ->
                                    repository.dataSource.retrieveFreeTextlist(wishListId,
                                            GetWishlistsRequest(userId))
                                }
                                .flatMapCompletable { updatedUserWishlistEntity:Wishlist ->
                                    repository.saveUserWishlist(updatedUserWishlistEntity)
                                            .doOnComplete { repository.wishlistRefresher.refresh() }
                                }
                )

    }
}
