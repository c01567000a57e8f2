/*
 * Runs the repository update for a fetched wishlist detail under the "PRODUCT" type, then emits
 * that detail's entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import io.reactivex.Single
import io.reactivex.SingleSource

class ExtractWishlistEntries(
    private val repository: WishlistRepositoryImpl,
) : (WishlistDetail) -> SingleSource<out List<WishlistEntryEntity>> {

    override fun invoke(wishListEntity: WishlistDetail): SingleSource<out List<WishlistEntryEntity>> {
        val entryStream = repository.updateWishlistEntity(wishListEntity,
            "PRODUCT")
        // Deferred so the entries are read only when andThen subscribes, after the update has
        // completed.
        val fallbackProvider = Single.defer { wrapEntriesInSingle(wishListEntity) }
        // If the update fails, no entries are emitted and the error goes downstream; in
        // BuildMyListFromWishlists it becomes an empty productList.
        return entryStream.andThen(fallbackProvider)
    }

    companion object {
        private fun wrapEntriesInSingle(wishListEntity: WishlistDetail): SingleSource<List<WishlistEntryEntity>> =
            Single.just(wishListEntity.entries)
    }
}
