/*
 * Fills the free-text part of a request that already carries product entries. It picks the first
 * FREETEXT wishlist id from the same wishlists, falling back to buildWishlistFetch(userId,
 * "FREETEXT"). It then fetches and saves that wishlist and sets its entries on the request.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import io.reactivex.ObservableSource
import io.reactivex.Single

class CombineWishlistEntries(
    private val wishlists: List<Wishlist>,
    private val repository: WishlistRepositoryImpl,
    private val userId: String,
) : (WishlistListsRequest) -> ObservableSource<out WishlistListsRequest> {

    /**
     * This chain has no onErrorReturnItem, so a failed lookup, fetch or save fails the whole
     * stream. It emits exactly one request on success.
     */
    override fun invoke(myListUserResponseModel: WishlistListsRequest): ObservableSource<out WishlistListsRequest> =
        Single.just(wishlists)
            .flatMapObservable(FlattenFreeTextList)
            .filter(IsFreeTextEntryFilter)
            .map(GetFreeTextIdOrEmpty)
            .firstOrError()
            // used when no free text wishlist id was found
            .onErrorResumeNext(
                repository.buildWishlistFetch(userId, "FREETEXT")
            )
            .flatMap(FetchFreeTextWishlist(repository, userId))
            .flatMap(ExtractFreeTextEntries)
            .toObservable()
            .flatMap(SetFreeTextEntriesAndReturn(myListUserResponseModel))
}
