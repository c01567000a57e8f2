/*
 * Turns any Throwable into a failed Single of a wishlist list, passing the same error downstream
 * instead of recovering.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Single
import io.reactivex.SingleSource

object UserWishlistErrorToSingle : (Throwable) -> SingleSource<List<Wishlist>> {

    override operator fun invoke(throwable: Throwable): SingleSource<List<Wishlist>> = Single.error<List<Wishlist>>(throwable)
}
