/*
 * Pushes the wishlist changes made on the device to the server in one repository call. It reads
 * two local lists: a summary whose entries carry a product, and a metadata list whose entries
 * carry free text. Entries flagged as deleted, added or updated become request models. These are
 * passed to updateWishlistItems, and once that completes the added product codes go to the
 * save-items use case. All of the collecting runs synchronously through blockingGet inside
 * execute, before the returned Completable is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddMassiveMyListItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistCodeRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class MyListOfflineSyncUpUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val trackTargetWishListUseCase: SaveItemsUseCase,
) : CompletableUseCase {

    /**
     * Detail attached to the error that is emitted when the wishlist is already synced; it carries
     * the same code as the exception it goes into.
     */
    private val emptyMyListModel = ServerException.ErrorDetail(
        88,
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )

    override fun execute(): Completable {
        // With no local wishlist there is nothing to push, so this completes without calling the
        // server.
        if (!repository.hasWishlist()) return Completable.complete()
        // Blocks on the sync flag. Only a true value stops the sync here, and it does so with an
        // error rather than a completion; false or null carry on.
        if (repository.isWishlistSynced().blockingGet() == true) return Completable.error(ServerException(88, listOf(emptyMyListModel)))

        // Each pipeline and each blockingGet below subscribes to these Singles again rather than
        // reusing one result.
        val myListSummary = repository.getWishlistSummary()
        val myListMetaData = repository.getWishlistMetadata()

        val deletedFromList: ArrayList<UpdateMyListWishListModel> = arrayListOf()
        // If the summary read fails, it is treated as an empty item list, so no deletions are
        // collected from it. Entry ids are used as they are.
        val deletedMyList = myListSummary.flatMap { Single.just(it.items) }.onErrorResumeNext(Single.just(emptyList())).flatMapObservable { Observable.fromIterable(it) }.filter { it.isDeleted }.map { WishlistCodeRequest(it.uniqueEntryId) }.toList().blockingGet()
        // Metadata entry ids are converted to strings for the request.
        val deletedMetaDataList = myListMetaData.flatMap { Single.just(it.items) }.onErrorResumeNext(Single.just(emptyList())).flatMapObservable { Observable.fromIterable(it) }.filter { it.isDeleted }.map { WishlistCodeRequest(it.uniqueEntryId.toString()) }.toList().blockingGet()

        if (deletedMyList.isNotEmpty()) {
            // A group is added only when it has entries. For example, 2 deleted summary entries
            // and no deleted metadata entries give a single model with a null name.
            deletedFromList.add(UpdateMyListWishListModel(myListSummary.blockingGet().id, null, deletedMyList))
        }
        if (deletedMetaDataList.isNotEmpty()) {
            deletedFromList.add(UpdateMyListWishListModel(myListMetaData.blockingGet().id, null, deletedMetaDataList))
        }

        val productFromMyList = myListSummary.flatMap { Single.just(it.items) }.onErrorResumeNext(Single.just(emptyList())).flatMapObservable { Observable.fromIterable(it) }
            .filter { it.isAdded }
            .map {
                val product = it.product
                // Code and quantity come from the nested product; crossed-out state and the added
                // date, as epoch seconds, come from the entry.
                product?.let { product -> AddMassiveMyListItemModel(product.code, null, product.quantity, it.isCrossedOut, DateUtils.parseToEpochSeconds(it.addedDate)) }
            }
            .toList()
            .blockingGet()

        val productFromMetaData =
            myListMetaData.flatMap { Single.just(it.items) }.onErrorResumeNext(Single.just(emptyList())).flatMapObservable { Observable.fromIterable(it) }
                .filter { it.isAdded }
                .map {
                    // Free-text additions have no product code and a fixed quantity of 1. A
                    // missing date is passed to the parser as an empty string.
                    AddMassiveMyListItemModel(
                        null,
                        it.freeText,
                        1,
                        it.isCrossedOut,
                        DateUtils.parseToEpochSeconds(it.freeTextAddedDate ?: ""),
                    )
                }
                .toList()
                .blockingGet()

        // Product additions from the summary and free-text additions from the metadata travel
        // together. The products list is also read again after completion for tracking.
        val addMyListModels = MassiveMyListRequest(productFromMyList, productFromMetaData)
        val updateMyListWishListModel: ArrayList<UpdateMyListWishListModel> = arrayListOf()

        val updateProductsFromMyList =
            myListSummary.flatMap { Single.just(it.items) }.onErrorResumeNext(Single.just(emptyList())).flatMapObservable { Observable.fromIterable(it) }
                .filter { it.isUpdated }
                .map {
                    val product = it.product
                    product?.let { product ->
                        UpdateMyListProductItemModel(
                            it.uniqueEntryId,
                            it.isCrossedOut.toString(),
                            product.code,
                            product.quantity.toString(),
                        )
                    }
                }
                .toList()
                .blockingGet()

        // A free-text entry counts as updated if either flag is set. Missing ids and texts become
        // empty strings, and the quantity is always "1".
        val updateProductsFromMetaData =
            myListMetaData.flatMap { Single.just(it.items) }.onErrorResumeNext(Single.just(emptyList())).flatMapObservable { Observable.fromIterable(it) }
                .filter { it.isUpdated || it.isValueUpdated }
                .map {
                    UpdateMyListFreeTextItemModel(
                        it.uniqueEntryId ?: "",
                        it.isCrossedOut.toString(),
                        it.freeText ?: "",
                        "1",
                    )
                }
                .toList()
                .blockingGet()

        // Unlike deletions, update groups carry the list name along with its id.
        if (updateProductsFromMyList.isNotEmpty()) {
            updateMyListWishListModel.add(
                UpdateMyListWishListModel(
                    myListSummary.blockingGet().id,
                    myListSummary.blockingGet().name,
                    updateProductsFromMyList,
                ),
            )
        }
        if (updateProductsFromMetaData.isNotEmpty()) {
            updateMyListWishListModel.add(
                UpdateMyListWishListModel(
                    myListMetaData.blockingGet().id,
                    myListMetaData.blockingGet().name,
                    updateProductsFromMetaData,
                ),
            )
        }

        // Deletions, both list ids, additions and updates are sent in this order in a single call.
        return repository.updateWishlistItems(
            deletedFromList,
            myListMetaData.blockingGet().id,
            myListSummary.blockingGet().id,
            addMyListModels,
            updateMyListWishListModel
        ).doOnComplete {
            // Track the codes of the products that were added while offline
            if (addMyListModels.products.isNotEmpty()) {
                // Tracking runs only after the update call completes. It covers only summary
                // products, so free-text additions are never tracked.
                val trackList = addMyListModels.products.map { it.code }
                trackTargetWishListUseCase.executeWith(trackList)
            }
        }
    }
}
