/*
 * Wraps a wishlist's entries in a Single for use in flatMap steps. The entries property is read
 * when this is invoked, not when the Single is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

import io.reactivex.Single
import io.reactivex.SingleSource

internal object WishlistEntryListGetter : (WishlistDetail) -> SingleSource<out List<WishlistEntryEntity>> {

    override fun invoke(wishlistEntity: WishlistDetail): SingleSource<out List<WishlistEntryEntity>> {
        return Single.just(wishlistEntity.entries)
    }
}
