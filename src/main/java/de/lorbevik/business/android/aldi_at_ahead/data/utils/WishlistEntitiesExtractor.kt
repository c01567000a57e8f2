/*
 * Passes the wishlist to the repository's saveUserWishlist, then emits the wishlist's free-text
 * entries as a Single. This lets a chain go from a whole wishlist to just its entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Single
import io.reactivex.SingleSource

class WishlistEntitiesExtractor(private val repository:WishlistRepositoryImpl):(Wishlist)->SingleSource<out List<FreeTextEntryEntity>>{
    override fun invoke(userWishlistEntity:Wishlist):SingleSource<out List<FreeTextEntryEntity>>{
        repository.saveUserWishlist(userWishlistEntity)
        return Single.just(userWishlistEntity.freeTextEntryEntities)
                .onErrorReturn { emptyList<FreeTextEntryEntity>() }
    }
}
