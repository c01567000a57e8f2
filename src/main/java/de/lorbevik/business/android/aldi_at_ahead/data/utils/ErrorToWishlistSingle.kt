/*
 * Turns a throwable into a failed Single of wishlists, so an error-resume step passes the same
 * error on downstream.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Single
import io.reactivex.SingleSource

object ErrorToWishlistSingle:(Throwable)->SingleSource<out List<Wishlist>>{
    override fun invoke(throwable:Throwable):SingleSource<out List<Wishlist>>{
        return Single.error(throwable)
    }
}
