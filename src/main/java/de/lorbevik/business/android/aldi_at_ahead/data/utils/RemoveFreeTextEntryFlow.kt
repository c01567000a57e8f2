/*
 * Removes one free text entry from the wishlist for the token's user, both fixed at construction;
 * RemoveFreeTextEntryAction creates one per token and applies it to the matched entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist

/**
 * Removes the given free text entry from the wishlist of the authenticated user.
 */
internal class RemoveFreeTextEntryFlow(
    private val wishlistRepository: WishlistRepositoryImpl,
    private val wishlist: Wishlist,
    private val authToken: AuthToken
) : (FreeTextEntryEntity) -> io.reactivex.CompletableSource {

    override fun invoke(freeTextEntryEntity: FreeTextEntryEntity): io.reactivex.CompletableSource {
        // The entity's entry field, not its free text, selects what is removed.
        return wishlistRepository.dataSource
            .removeEntry(wishlist.id.orEmpty(), freeTextEntryEntity.entry, authToken.userId)
    }
}
