/*
 * Emits each entry of the given wishlist entry list separately and in order, completing after the
 * last one, or at once for an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WishlistEntryListFlattener : (List<WishlistEntryEntity>) -> ObservableSource<out WishlistEntryEntity> {

    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): ObservableSource<out WishlistEntryEntity> {
        return Observable.fromIterable(wishlistEntryEntities)
    }
}
