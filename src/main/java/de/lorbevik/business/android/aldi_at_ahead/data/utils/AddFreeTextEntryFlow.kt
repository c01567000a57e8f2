/*
 * Given an auth token, posts the free text for that token's user to the wishlist, then loads the
 * wishlist's free text list and emits it as the result. Being a function from token to Single
 * source, an instance can be passed straight into a flatMap over an auth token.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddFreeTextItemRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest

/**
 * Adds a free text entry to the wishlist of the authenticated user and then loads the wishlist's free text list again.
 */
internal class AddFreeTextEntryFlow(
    private val wishlistRepository: WishlistRepositoryImpl,
    private val freeText: String,
    private val wishlist: Wishlist
) : (AuthToken) -> io.reactivex.SingleSource<out Wishlist> {

    override fun invoke(authEntity: AuthToken): io.reactivex.SingleSource<out Wishlist> {
        // The retrieve call is made when invoke runs, but andThen subscribes to its Single only
        // after the add completes, so a failed add skips the reload and emits the add's error.
        return wishlistRepository.dataSource.addFreeTextEntry(
            AddFreeTextItemRequestParameter(authEntity.userId, freeText), wishlist.id.orEmpty()
        ).andThen(
            wishlistRepository.dataSource
                .retrieveFreeTextlist(wishlist.id.orEmpty(), GetWishlistsRequest(authEntity.userId))
        )
    }
}
