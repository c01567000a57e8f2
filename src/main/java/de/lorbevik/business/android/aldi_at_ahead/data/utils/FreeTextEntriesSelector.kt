/*
 * Maps a loaded wishlist to its free text entry list; RemoveFreeTextEntryAction uses it in a map
 * step before filtering entries by their text.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

/**
 * Returns the free text entries of a wishlist.
 */
internal object FreeTextEntriesSelector : (Wishlist) -> List<FreeTextEntryEntity> {

    override fun invoke(updatedUserWishlistEntity: Wishlist): List<FreeTextEntryEntity> {
        return updatedUserWishlistEntity.freeTextEntryEntities
    }
}
