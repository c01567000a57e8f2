/*
 * Emits each wishlist of a list one by one, in list order. An empty list completes without items.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Observable
import io.reactivex.ObservableSource

object FlattenFreeTextList : (List<Wishlist>) -> ObservableSource<out Wishlist> {

    override fun invoke(source: List<Wishlist>): ObservableSource<out Wishlist> =
        Observable.fromIterable(source)
}
