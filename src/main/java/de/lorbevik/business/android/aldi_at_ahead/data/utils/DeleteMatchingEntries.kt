/*
 * Deletes every entry of a wishlist whose product code matches the request code, ignoring case. It
 * emits the entries one by one, filters them with EntryNameIgnoreCaseMatcher, and runs
 * DeleteEntryAndRefetch for each match.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest

import io.reactivex.CompletableSource
import io.reactivex.Single

internal class DeleteMatchingEntries(
    private val listEntryRequest: ListEntryRequest,
    private val repository: WishlistRepositoryImpl,
    private val code: String
) : (WishlistDetail) -> CompletableSource {

    override fun invoke(wishlistEntity: WishlistDetail): CompletableSource {
        // flatMapCompletable does not wait for one delete to finish before starting the next, and
        // a wishlist with no matching entry completes at once.
        return Single.just(wishlistEntity.entries)
            .flatMapObservable(WishlistEntryFlattener)
            .filter(EntryNameIgnoreCaseMatcher(listEntryRequest))
            .flatMapCompletable(
                DeleteEntryAndRefetch(
                    wishlistDetail = wishlistEntity,
                    repository = repository,
                    code = code,
                    listEntryRequest = listEntryRequest
                )
            )
    }
}
