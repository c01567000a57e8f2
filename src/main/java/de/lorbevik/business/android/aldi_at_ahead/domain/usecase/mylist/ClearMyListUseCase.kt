/*
 * Parameterless Completable use case whose execute delegates entirely to the wishlist repository's
 * mergeWishlists and returns that Completable unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ClearMyListUseCase @Inject constructor(private val repository: WishlistRepository) :
    CompletableUseCase {
    override fun execute(): Completable {
        return repository.mergeWishlists()
    }
}
