/*
 * For one wishlist entry, builds a delete request naming that entry, sends it, then reloads the
 * owning wishlist and passes the result to UpdateWishlistEntry to be stored. The constructor's
 * code is used both as the first field of the delete request and as the argument of
 * GetWishlistsRequest for the reload. Each step starts only after the previous one completes, so a
 * failed delete skips the reload and the store.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListAPIRequestModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistCodeRequest

import io.reactivex.CompletableSource

internal class DeleteEntryAndRefetch(
    private val wishlistDetail: WishlistDetail,
    private val repository: WishlistRepositoryImpl,
    private val code: String,
    private val listEntryRequest: ListEntryRequest
) : (WishlistEntryEntity) -> CompletableSource {

    // Deletes the entry remotely, then reloads the wishlist and stores the updated state.
    override fun invoke(wishlistEntryEntity: WishlistEntryEntity): CompletableSource {
        // The delete list always holds exactly one operation, keyed by the entry's unique id.
        val deleteOperations = arrayListOf<WishlistCodeRequest>()
        deleteOperations.add(WishlistCodeRequest(wishlistEntryEntity.uniqueEntryId))
        val updateWishlists = arrayListOf<UpdateMyListWishListModel>()
        // Because the list was just filled, this branch always runs, so updateWishlists always
        // gets one model: the wishlist id, null for the second field, and the single delete
        // operation.
        when {
            deleteOperations.isNotEmpty() ->
                updateWishlists.add(
                    UpdateMyListWishListModel(
                        wishlistDetail.id,
                        null,
                        deleteOperations
                    )
                )
        }
        // The reloaded wishlist is handed with the request's type to the repository update, whose
        // completion ends this call.
        return repository.dataSource.deleteMyListEntry(
            UpdateMyListAPIRequestModel(
                code,
                updateWishlists
            )
        )
            .andThen(
                repository.dataSource.retrieveWishlist(wishlistDetail.id, GetWishlistsRequest(code))
                    .flatMapCompletable(UpdateWishlistEntry(repository, listEntryRequest))
            )
    }
}
