/*
 * Stores an updated wishlist through the repository under the request's type and, once that store
 * completes, triggers the repository's wishlist refresher.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest

import io.reactivex.CompletableSource

internal class UpdateAndRefreshWishlist(
    private val repository: WishlistRepositoryImpl,
    private val listEntryRequest: ListEntryRequest
) : (WishlistDetail) -> CompletableSource {

    override fun invoke(updatedWishlistEntity: WishlistDetail): CompletableSource {
        // The refresh runs only on successful completion; if the update fails, no refresh happens
        // and the error passes downstream.
        return repository.updateWishlistEntity(updatedWishlistEntity, listEntryRequest.type)
            .doOnComplete { repository.wishlistRefresher.refresh() }
    }
}
