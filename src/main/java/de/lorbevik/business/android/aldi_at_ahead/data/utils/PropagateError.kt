/*
 * Error handler that turns the given throwable back into a failed Single of wishlists, so
 * onErrorResumeNext with it passes the original failure on.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Single
import io.reactivex.SingleSource

object PropagateError : (Throwable) -> SingleSource<out List<Wishlist>> {

    override fun invoke(throwable: Throwable): SingleSource<out List<Wishlist>> = Single.error(throwable)
}
