/*
 * Wraps a wishlist's free-text entries in a Single so they can follow a flatMap in
 * CombineWishlistEntries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Single
import io.reactivex.SingleSource

object ExtractFreeTextEntries : (Wishlist) -> SingleSource<out List<FreeTextEntryEntity>> {

    /**
     * onErrorReturnItem covers only this Single, so errors raised earlier in the caller's chain
     * still pass through.
     */
    override fun invoke(userWishlistEntity: Wishlist): SingleSource<out List<FreeTextEntryEntity>> =
        Single.just(userWishlistEntity.freeTextEntryEntities).onErrorReturnItem(emptyList())
}
