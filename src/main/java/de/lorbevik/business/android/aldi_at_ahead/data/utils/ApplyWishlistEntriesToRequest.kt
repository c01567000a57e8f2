/*
 * Stores a list of wishlist entries as the productList of the request passed to the constructor,
 * then emits that same request object as a Single for a following flatMap step.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import io.reactivex.Single
import io.reactivex.SingleSource

class ApplyWishlistEntriesToRequest(private val request:WishlistListsRequest):(List<WishlistEntryEntity>)-> SingleSource<out WishlistListsRequest>{
    override fun invoke(wishlistEntryEntities:List<WishlistEntryEntity>):SingleSource<out WishlistListsRequest>{
        // Replaces any product list set earlier; every call changes the one shared request.
        this.request.productList = wishlistEntryEntities
        return Single.just(request)
    }
}
