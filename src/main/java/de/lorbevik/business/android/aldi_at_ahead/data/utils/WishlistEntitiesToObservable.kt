/*
 * Flattens a list of wishlists into an Observable that emits each one in list order and then
 * completes. An empty list completes at once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Observable
import io.reactivex.ObservableSource

object WishlistEntitiesToObservable : (List<Wishlist>) -> ObservableSource<Wishlist> {

    override operator fun invoke(userWishlistEntities: List<Wishlist>): ObservableSource<Wishlist> =
            Observable.fromIterable(userWishlistEntities)
}
