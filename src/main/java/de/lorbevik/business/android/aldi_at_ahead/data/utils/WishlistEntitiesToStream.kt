/*
 * Turns a list of wishlists into an Observable that emits each one in order, so later steps can
 * filter or map the wishlists one at a time.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Observable
import io.reactivex.ObservableSource

object WishlistEntitiesToStream:(List<Wishlist>)-> ObservableSource<out Wishlist>{
    override fun invoke(userWishlistEntityList:List<Wishlist>):ObservableSource<out Wishlist>{
        return Observable.fromIterable(userWishlistEntityList)
    }
}
