/*
 * Emits each wishlist one by one in list order. An empty list emits nothing, so a following
 * firstOrError fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Observable
import io.reactivex.ObservableSource

object FlattenWishlistList : (List<Wishlist>) -> ObservableSource<out Wishlist> {

    override fun invoke(userWishlistEntityList: List<Wishlist>): ObservableSource<out Wishlist> =
        Observable.fromIterable(userWishlistEntityList)
}
