/*
 * Emits each wishlist entry from a list as its own stream element, in list order, then completes;
 * an empty list produces no elements.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WishlistEntriesFlattener : (List<WishlistEntryEntity>) -> ObservableSource<out WishlistEntryEntity> {

    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): ObservableSource<out WishlistEntryEntity> {
        return Observable.fromIterable(wishlistEntryEntities)
    }
}
