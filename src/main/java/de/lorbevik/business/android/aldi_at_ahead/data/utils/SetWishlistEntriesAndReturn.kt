/*
 * Sets productList on the request passed to the constructor and emits that same instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import io.reactivex.Single
import io.reactivex.SingleSource

class SetWishlistEntriesAndReturn(
    private val request: WishlistListsRequest,
) : (List<WishlistEntryEntity>) -> SingleSource<out WishlistListsRequest> {

    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): SingleSource<out WishlistListsRequest> {
        // In BuildMyListFromWishlists this receives an empty list whenever the product fetch or
        // update failed, so productList is cleared rather than left unchanged.
        request.productList = wishlistEntryEntities
        return Single.just(request)
    }
}
