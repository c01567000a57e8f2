/*
 * Looks up a wishlist detail by id through the repository's data source, using a request that
 * carries only the user id. BuildMyListFromWishlists calls it with the product wishlist id, and
 * nothing is saved here.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import io.reactivex.SingleSource

class FetchFreeTextWishlistById(
    private val repository: WishlistRepositoryImpl,
    private val userId: String,
) : (String) -> SingleSource<out WishlistDetail> {

    override fun invoke(wishListId: String): SingleSource<out WishlistDetail> =
        repository.dataSource
            .retrieveWishlist(wishListId, GetWishlistsRequest(userId))
}
