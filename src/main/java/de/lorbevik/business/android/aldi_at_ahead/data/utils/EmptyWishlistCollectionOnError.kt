/*
 * Error fallback for a stream of WishlistCollection that ignores the Throwable and emits a
 * default-constructed WishlistCollection in place of the error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistCollection
import io.reactivex.Single
import io.reactivex.SingleSource

object EmptyWishlistCollectionOnError : (Throwable) -> SingleSource<WishlistCollection> {

    /**
     * Every error, whatever its type, maps to the same result, so the failure is not passed
     * downstream.
     */
    override operator fun invoke(it: Throwable): SingleSource<WishlistCollection> = Single.just(WishlistCollection())
}
