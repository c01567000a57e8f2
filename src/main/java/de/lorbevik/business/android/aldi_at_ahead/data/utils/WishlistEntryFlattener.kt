/*
 * Splits a list of wishlist entries into single emissions in list order; DeleteMatchingEntries
 * uses it before filtering the entries by product code.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WishlistEntryFlattener : (List<WishlistEntryEntity>) -> ObservableSource<out WishlistEntryEntity> {

    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): ObservableSource<out WishlistEntryEntity> {
        return Observable.fromIterable(wishlistEntryEntities)
    }
}
