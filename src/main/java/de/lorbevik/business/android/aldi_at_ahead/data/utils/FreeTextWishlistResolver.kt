/*
 * Maps each Wishlist to an ObservableSource of Wishlist. A list whose type is FREETEXT, in any
 * case, is replaced by the repository's freeTextItems result, while every other list is emitted
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import io.reactivex.Observable
import io.reactivex.ObservableSource

class FreeTextWishlistResolver(private val wishlistRepository: WishlistRepositoryImpl) : (Wishlist) -> ObservableSource<Wishlist> {

    // Free-text lists are resolved through the repository; all other lists pass through unchanged.
    override operator fun invoke(userWishlistEntity: Wishlist): ObservableSource<Wishlist> {
        return if (FREE_TEXT_WISHLIST_TYPE.equals(userWishlistEntity.type, ignoreCase = true)) {
            // toObservable() turns the repository result into the same stream type as the
            // Observable.just branch.
            wishlistRepository.freeTextItems(userWishlistEntity).toObservable()
        } else Observable.just(userWishlistEntity)
    }

    companion object {

        /**
         * This has the same value as FreeTextWishlistFilter's constant, so keep the two in step.
         */
        private const val FREE_TEXT_WISHLIST_TYPE = "FREETEXT"
    }
}
