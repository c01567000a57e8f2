/*
 * Wraps a Wishlist's freeTextEntryEntities in a Single that emits that list. This lets it be
 * returned where a SingleSource of free-text entries is expected.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Single
import io.reactivex.SingleSource

object UserWishlistEntriesToSingle : (Wishlist) -> SingleSource<List<FreeTextEntryEntity>> {

    override operator fun invoke(userWishlistEntity: Wishlist): SingleSource<List<FreeTextEntryEntity>> =
            Single.just(userWishlistEntity.freeTextEntryEntities)
}
