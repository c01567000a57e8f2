/*
 * Fetches the full detail of each product wishlist and then updates it through
 * ProductWishlistResolver. Control flows as type check, then dataSource.retrieveWishlist, then
 * flatMapCompletable into the update.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ProductWishlistRetriever(private val wishlistRepository: WishlistRepositoryImpl,
                               private val request: MassiveMyListRequest) : (Wishlist) -> CompletableSource {

    /**
     * This is compared with the list type and must match the value ProductWishlistResolver sends.
     */
    private val PRODUCT_ENTRY = "PRODUCT"

    // Product lists are fetched in detail and handed on; other lists complete immediately.
    override operator fun invoke(userWishlistEntity: Wishlist): CompletableSource {
        // The match ignores case, and a null type takes the complete branch.
        return if (PRODUCT_ENTRY.equals(userWishlistEntity.type, ignoreCase = true)) {
            // A null list id or null request userId is sent as an empty string instead of failing
            // here. Any retrieve error ends the returned Completable with that error.
            wishlistRepository.dataSource
                    .retrieveWishlist(userWishlistEntity.id ?: "", GetWishlistsRequest(userId = request.userId ?: ""))
                    .flatMapCompletable { wishlistDetail ->
                        ProductWishlistResolver(wishlistRepository).invoke(wishlistDetail)
                    }
        } else Completable.complete()
    }
}
