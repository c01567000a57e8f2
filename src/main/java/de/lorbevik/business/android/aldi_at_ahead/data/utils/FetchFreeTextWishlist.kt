/*
 * Fetches a free-text wishlist by id for the given user, saves it through
 * ResolveUserWishlistEntity and emits it afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import io.reactivex.SingleSource

class FetchFreeTextWishlist(
    private val repository: WishlistRepositoryImpl,
    private val userId: String,
) : (String) -> SingleSource<out Wishlist> {

    override fun invoke(wishListId: String): SingleSource<out Wishlist> {
        val fetchStream = repository.dataSource
            .retrieveFreeTextlist(wishListId, GetWishlistsRequest(userId))
        // Downstream sees the wishlist only after the save completes, and a save failure fails the
        // fetch.
        return fetchStream.flatMap(ResolveUserWishlistEntity(repository))
    }
}
