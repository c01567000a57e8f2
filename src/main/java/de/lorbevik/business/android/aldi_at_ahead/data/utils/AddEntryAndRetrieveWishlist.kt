/*
 * Given an auth token, adds one product entry to a known wishlist and then emits that wishlist as
 * loaded again from the data source. The reload is chained with andThen, so it is subscribed only
 * after the add completes, and an error from the add reaches the subscriber without any reload.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddWishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest

import io.reactivex.SingleSource

internal class AddEntryAndRetrieveWishlist(
    private val repository: WishlistRepositoryImpl,
    private val listEntryRequest: ListEntryRequest,
    private val wishlistDetail: WishlistDetail
) : (AuthToken) -> SingleSource<out WishlistDetail> {

    override fun invoke(authEntity: AuthToken): SingleSource<out WishlistDetail> {
        // A null request code is sent as an empty string, and the token's user id is used for both
        // the add and the reload.
        return repository.dataSource.addEntry(
            AddWishlistEntryRequest(authEntity.userId, listEntryRequest.code.orEmpty(), false),
            wishlistDetail.id
        ).andThen(repository.dataSource.retrieveWishlist(wishlistDetail.id, GetWishlistsRequest(authEntity.userId)))
    }

}
