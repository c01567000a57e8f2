/*
 * Stores an updated wishlist through the repository under the request's type and returns the
 * repository's completable unchanged. Unlike UpdateAndRefreshWishlist, it triggers no refresh
 * afterwards, and DeleteEntryAndRefetch uses it after reloading a wishlist.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest

import io.reactivex.CompletableSource

internal class UpdateWishlistEntry(
    private val repository: WishlistRepositoryImpl,
    private val listEntryRequest: ListEntryRequest
) : (WishlistDetail) -> CompletableSource {

    override fun invoke(updatedWishlistEntity: WishlistDetail): CompletableSource {
        return repository.updateWishlistEntity(updatedWishlistEntity, listEntryRequest.type)
    }
}
