/*
 * Given an auth token, loads the wishlist's free text entries, keeps those matching the text
 * case-insensitively, and removes the last match through RemoveFreeTextEntryFlow. After the
 * removal completes it loads the free text list again and hands that wishlist to
 * RefreshAfterEntryRemoval, which saves it and then refreshes the local data source. Each step
 * starts only after the previous one succeeds, and an error anywhere ends the chain with that
 * error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest

/**
 * Removes the last free text entry matching the given text, reloads the free text list and saves it.
 */
internal class RemoveFreeTextEntryAction(
    private val wishlistRepository: WishlistRepositoryImpl,
    private val wishlist: Wishlist,
    private val freeText: String
) : (AuthToken) -> io.reactivex.CompletableSource {

    override fun invoke(authEntity: AuthToken): io.reactivex.CompletableSource {
        // When no entry matches, last emits a newly constructed FreeTextEntryEntity, so the remove
        // call still runs with that default's entry. The second retrieve call is made when invoke
        // runs, but its Single is subscribed only after the removal completes.
        return wishlistRepository.dataSource
            .retrieveFreeTextlist(
                wishlist.id.orEmpty(),
                GetWishlistsRequest(authEntity.userId)
            ).map(
                FreeTextEntriesSelector
            ).flatMapObservable(
                FreeTextEntriesFlattener
            ).filter(
                FreeTextTextMatcher(freeText)
            ).last(FreeTextEntryEntity()).flatMapCompletable(
                RemoveFreeTextEntryFlow(wishlistRepository, wishlist, authEntity)
            ).andThen(
                wishlistRepository.dataSource.retrieveFreeTextlist(
                    wishlist.id.orEmpty(),
                    GetWishlistsRequest(authEntity.userId)
                )
            ).flatMapCompletable(
                RefreshAfterEntryRemoval(
                    wishlistRepository
                )
            )
    }
}
