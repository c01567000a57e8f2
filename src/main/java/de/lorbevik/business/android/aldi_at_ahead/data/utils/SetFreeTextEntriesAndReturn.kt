/*
 * Stores the free-text entries on the request given at construction and emits that request.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource

class SetFreeTextEntriesAndReturn(
    private val request: WishlistListsRequest,
) : (List<FreeTextEntryEntity>) -> ObservableSource<out WishlistListsRequest> {

    override fun invoke(freeTextEntryEntities: List<FreeTextEntryEntity>): ObservableSource<out WishlistListsRequest> {
        // The shared request is changed in place, so the emitted object is the very instance the
        // constructor received, and any other holder of it sees these entries.
        request.freeTextEntryEntities = freeTextEntryEntities
        return Observable.just(request)
    }
}
