/*
 * Builds a WishlistListsRequest from the user's wishlists in two stages: product entries first,
 * then free-text entries added by CombineWishlistEntries. Both stages write into the same request
 * instance passed to the constructor, which ends up as the single emitted value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import io.reactivex.Single
import io.reactivex.SingleSource

class BuildMyListFromWishlists(
    private val repository: WishlistRepositoryImpl,
    private val userId: String,
    private val request: WishlistListsRequest,
) : (List<Wishlist>) -> SingleSource<out WishlistListsRequest> {

    /**
     * The id of the first PRODUCT wishlist is used; an empty list or no match makes firstOrError
     * fail, and the id stream from buildWishlistFetch(userId, "PRODUCT") takes over. That source
     * is built when invoke runs, not only on error. Any failure in the id, fetch or extract steps
     * becomes an empty productList, so the product stage never fails. Errors from the free-text
     * stage still reach the caller.
     */
    override fun invoke(userWishlistEntities: List<Wishlist>): SingleSource<out WishlistListsRequest> =
        Single.just(userWishlistEntities)
            .flatMapObservable(FlattenWishlistList)
            .filter(IsProductWishlistFilter)
            .map(GetWishlistIdOrEmpty)
            .firstOrError()
            // used when no product wishlist id was found
            .onErrorResumeNext(
                repository.buildWishlistFetch(userId, "PRODUCT")
            )
            .flatMap(FetchFreeTextWishlistById(repository, userId))
            .flatMap(ExtractWishlistEntries(repository))
            .onErrorReturnItem(emptyList())
            .flatMap(SetWishlistEntriesAndReturn(request))
            .toObservable()
            .flatMap(CombineWishlistEntries(userWishlistEntities, repository, userId))
            .firstElement()
            .toSingle()
}
