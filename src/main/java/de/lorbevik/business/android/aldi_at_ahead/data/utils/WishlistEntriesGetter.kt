/*
 * Plain mapper that returns a wishlist's entry list as it is, for a map step where no reactive
 * wrapper such as WishlistEntryListGetter's Single is needed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

internal object WishlistEntriesGetter : (WishlistDetail) -> List<WishlistEntryEntity> {

    override fun invoke(wishlistEntity: WishlistDetail): List<WishlistEntryEntity> {
        return wishlistEntity.entries
    }
}
