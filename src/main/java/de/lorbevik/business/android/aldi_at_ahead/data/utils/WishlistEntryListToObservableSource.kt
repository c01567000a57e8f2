/*
 * Does the same conversion as WishlistEntryListToObservable, written with a block body. Each entry
 * is emitted in list order, and then the Observable completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource

object WishlistEntryListToObservableSource : (List<WishlistEntryEntity>) -> ObservableSource<WishlistEntryEntity> {

    override operator fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): ObservableSource<WishlistEntryEntity> {
        return Observable.fromIterable(wishlistEntryEntities)
    }
}
