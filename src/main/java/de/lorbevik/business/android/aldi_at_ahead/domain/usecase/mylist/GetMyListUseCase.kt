/*
 * Builds a MassiveMyListRequest from the user's stored list entries. Product entries become items
 * with a code and a quantity. Free-text entries become items with a name and a fixed quantity of
 * 1. Both repository reads are blocked on inside execute, so the work runs on the calling thread
 * and the returned Single only wraps a finished value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddMassiveMyListItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * UseCase that builds a merge request from the stored product and free-text list entries.
 */
class GetMyListUseCase @Inject constructor(private val repository: WishlistRepository) :
    SingleUseCase<MassiveMyListRequest> {

    override fun execute(): Single<MassiveMyListRequest> {

        // A failing read is replaced by an empty list, so the request carries an empty products
        // list instead of propagating the error.
        val productModel = repository.getWishlistsByUser("PRODUCT")
            .onErrorResumeNext(Single.just(listOf()))
            .flatMapObservable { Observable.fromIterable(it) }
            .map { item ->
                AddMassiveMyListItemModel(
                    code = item.product?.code,
                    name = null,
                    quantity = item.product?.quantity,
                    isCrossedOut = item.isSelected,
                    lastUpdateDate = DateUtils.parseToEpochSeconds(item.productId ?: ""),
                )
            }
            .toList()
            .blockingGet()

        // For free-text entries the text comes from the item's code field. In both branches
        // productId supplies the timestamp, and a null productId is replaced before parsing.
        val freeTextModel = repository.getWishlistsByUser("FREETEXT")
            .onErrorResumeNext(Single.just(listOf()))
            .flatMapObservable { Observable.fromIterable(it) }
            .map { item ->
                AddMassiveMyListItemModel(
                    code = null,
                    name = item.code,
                    quantity = 1,
                    isCrossedOut = item.isSelected,
                    lastUpdateDate = DateUtils.parseToEpochSeconds(item.productId ?: ""),
                )
            }
            .toList()
            .blockingGet()

        val models = MassiveMyListRequest(
            products = productModel,
            freeTexts = freeTextModel
        )

        return Single.just(models)
    }
}
