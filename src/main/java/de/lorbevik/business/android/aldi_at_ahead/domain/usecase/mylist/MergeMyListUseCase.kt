/*
 * Fills in the user id on a merge request and forwards the request to the wishlist repository's
 * updateWishlist. The stored credentials are read with blockingGet while executeWith runs, before
 * any Completable is returned, so the caller's thread waits on that read.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * UseCase that merges a list for the request's user, or for the signed-in user if the request has none.
 */
class MergeMyListUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val authDataSource: AuthCredentialsDataSource,
) : ParamCompletableUseCase<MassiveMyListRequest> {
    override fun executeWith(mergeMyListRequestModel: MassiveMyListRequest): Completable {
        val userIdMono = Single.fromCallable(authDataSource::getAuthCredentials).map { authEntity ->
            ValueUtils.firstNonNull(authEntity.userId, "")
        }
        // The credentials are read even when the request already carries its own user id.
        val currentUserId = userIdMono.blockingGet()
        // The request is mutated in place. For example, a null or empty userId takes the signed-in
        // id, while a non-empty userId such as "u1" is kept.
        mergeMyListRequestModel.userId =
            if (mergeMyListRequestModel.userId?.isNotEmpty() == true)
                mergeMyListRequestModel.userId
            else
                currentUserId
        return repository.updateWishlist(mergeMyListRequestModel)
    }
}
