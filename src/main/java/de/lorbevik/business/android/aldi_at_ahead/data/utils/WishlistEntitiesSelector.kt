/*
 * Selects the entries list of a WishlistDetail, returning the same list reference the detail
 * holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity

object WishlistEntitiesSelector : (WishlistDetail) -> List<WishlistEntryEntity> {

    override operator fun invoke(wishlistEntity: WishlistDetail) = wishlistEntity.entries
}
