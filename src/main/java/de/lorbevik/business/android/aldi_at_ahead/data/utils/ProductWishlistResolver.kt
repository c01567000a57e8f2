/*
 * Turns a WishlistDetail into a CompletableSource by handing it to the repository's
 * updateWishlistEntity with the PRODUCT entry type.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import io.reactivex.CompletableSource

class ProductWishlistResolver(private val wishlistRepository: WishlistRepositoryImpl) : (WishlistDetail) -> CompletableSource {

    companion object {

        /**
         * The entry type passed on each update call.
         */
        private val PRODUCT_ENTRY = "PRODUCT"
    }

    override operator fun invoke(wishlistEntity: WishlistDetail): CompletableSource {
        return wishlistRepository.updateWishlistEntity(wishlistEntity, PRODUCT_ENTRY)
    }
}
