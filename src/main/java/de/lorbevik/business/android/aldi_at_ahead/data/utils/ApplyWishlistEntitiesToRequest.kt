/*
 * Stores a list of free-text entries on the request passed to the constructor, then emits that
 * same request object as a Single so that a flatMap step can continue with it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import io.reactivex.Single
import io.reactivex.SingleSource

class ApplyWishlistEntitiesToRequest(private val request:WishlistListsRequest)
    :(List<FreeTextEntryEntity>)-> SingleSource<out WishlistListsRequest>{
    override fun invoke(freeTextEntities:List<FreeTextEntryEntity>):SingleSource<out WishlistListsRequest>{
        // Replaces any entries set earlier; every call changes the one shared request.
        this.request.freeTextEntryEntities = freeTextEntities
        return Single.just(request)
    }
}
