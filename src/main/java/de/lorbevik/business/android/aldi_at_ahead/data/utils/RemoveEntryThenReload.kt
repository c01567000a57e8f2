/*
 * Removes the entry at position from a wishlist for the user, then reloads that free-text wishlist
 * and completes once RefreshAfterUpdateFlow has handled the reloaded data.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import io.reactivex.CompletableSource

class RemoveEntryThenReload(
    private val repository: WishlistRepositoryImpl,
    private val position: Int,
    private val userId: String,
) : (Wishlist) -> CompletableSource {

    override fun invoke(userWishlistEntity: Wishlist): CompletableSource {
        val removeCompletable = repository.dataSource
            .removeEntry(userWishlistEntity.id ?: "", position, userId)
        // A null wishlist id becomes an empty string for both the removal and the reload.
        val reloadSingle = repository.dataSource
            .retrieveFreeTextlist(userWishlistEntity.id ?: "", GetWishlistsRequest(userId))
        // andThen subscribes to the reload only after the removal completes. A removal error ends
        // the Completable without reloading or refreshing.
        return removeCompletable.andThen(reloadSingle)
            .flatMapCompletable(RefreshAfterUpdateFlow(repository))
    }
}
