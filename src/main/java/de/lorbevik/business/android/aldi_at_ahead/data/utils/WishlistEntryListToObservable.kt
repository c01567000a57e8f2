/*
 * Emits each entry of a list in order through Observable.fromIterable and then completes. An empty
 * list gives an Observable that completes without emitting.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource

object WishlistEntryListToObservable : (List<WishlistEntryEntity>) -> ObservableSource<WishlistEntryEntity> {

    override operator fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): ObservableSource<WishlistEntryEntity> =
            Observable.fromIterable(wishlistEntryEntities)
}
