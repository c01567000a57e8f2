/*
 * Pushes shopping-list changes, choosing a path by connectivity. Offline with at least one
 * product, only the first entry is wrapped in a MyListItem and handed to the offline update use
 * case. Online, pending offline changes are synced first when a wishlist exists. After that,
 * buildSyncRequest reads the product and free-text wishlists, matches entries to their server ids
 * and sends a single removeProductsFromWishlist call. Offline with an empty product list, the call
 * fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * UseCase that updates the shopping list: offline it stores the first item locally,
 * online it sends the update to the wishlist repository.
 */
class SyncMyListUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val updateMyListLoginOfflineDataUseCase: MyListUpdateUseCase,
    private val myListOfflineSyncUpUseCase: MyListOfflineSyncUpUseCase,
    private val connectionChecker: NetworkStatusMonitor
) : ParamCompletableUseCase<MyListGroup> {

    override fun executeWith(updateMyListRequestModel: MyListGroup): Completable {
        // isConnected is read afresh in each condition; when offline with no products, execution
        // ends in the final error branch.
        return if (!connectionChecker.isConnected && updateMyListRequestModel.products.isNotEmpty()) {
            val items = updateMyListRequestModel.products[0]
            // The MyListItem arguments are positional: the group's status is used in place of the
            // item's own, and 1 is passed as a literal.
            updateMyListLoginOfflineDataUseCase.executeWith(
                MyListItem(
                    items.contentType,
                    items.code,
                    items.label,
                    updateMyListRequestModel.status,
                    items,
                    items.quantity2,
                    items.note,
                    1,
                    items.isSelected
                )
            )

        } else if (connectionChecker.isConnected && repository.hasWishlist()) {
            // Any sync failure is turned into an empty string, so the update is built and sent
            // whether the sync succeeded or not. Because buildSyncRequest runs inside
            // flatMapCompletable, its blocking reads happen only after the sync ends.
            myListOfflineSyncUpUseCase.execute()
                .toSingleDefault("")
                .onErrorReturnItem("")
                .onErrorReturn(this::getErrorMessage)
                .flatMapCompletable { buildSyncRequest(updateMyListRequestModel) }
        } else if (connectionChecker.isConnected) {
            // Online without a stored wishlist, buildSyncRequest runs immediately during
            // executeWith, including its blocking reads.
            buildSyncRequest(updateMyListRequestModel)
        } else {
            // Offline with no products, the returned Completable fails with a plain Throwable that
            // has no message.
            Completable.error(Throwable())
        }
    }

    /**
     * Product items take their entry id from the matching server product-wishlist entry, while
     * free-text items keep their existing note. Each non-empty group then becomes one
     * UpdateMyListWishListModel.
     */
    private fun buildSyncRequest(myList: MyListGroup): Completable {
        val productDetails = myList.products

        // A failed product-wishlist fetch falls back to a default WishlistDetail instead of an
        // error, and orEmpty turns a null id or name into "".
        val productWishlist = repository.fetchWishlistEntity("PRODUCT")
            .onErrorResumeNext { _ -> Single.just(WishlistDetail()) }.blockingGet()
        val productWishlistId = productWishlist?.id.orEmpty()
        val productWishlistName = productWishlist?.name.orEmpty()

        // The free-text wishlist is read directly, with no error fallback.
        val freeTextWishList = repository.getWishlistEntity()
        val freeTextWishListId = freeTextWishList.id.orEmpty()
        val freeTextWishListName = freeTextWishList.name.orEmpty()

        val updateMyListFreeTextItemRequest = ArrayList<UpdateMyListFreeTextItemModel>()
        val updateMyListProductItemRequest = ArrayList<UpdateMyListProductItemModel>()
        val updateMyListWishListModelRequest = ArrayList<UpdateMyListWishListModel>()

        productDetails.forEach { products ->
            if (products.contentType.equals("PRODUCT", true)) {
                // Codes are compared case-insensitively. If several entries match, the last
                // match's uniqueEntryId wins, and it is written back into the caller's item.
                productWishlist?.entries!!.forEach { wishlistEntry ->
                    if (wishlistEntry.product.code.equals(products.code, true)) {
                        products.note = wishlistEntry.uniqueEntryId
                    }
                }
                // All fields are sent as strings, and the quantity is sent one higher: quantity 2
                // becomes "3". A null note is sent as an empty string.
                updateMyListProductItemRequest.add(
                    UpdateMyListProductItemModel(
                        uniqueEntryId = products.note?.toString().orEmpty(),
                        isCrossedOut = products.isSelected.toString(),
                        productCode = products.code,
                        quantity = (products.quantity + 1).toString()
                    )
                )
            } else if (products.contentType.equals("FREETEXT", true)) {
                // Free-text items are not matched against any server list; the item's note is sent
                // as the entry id, and the quantity is raised by one as for products.
                updateMyListFreeTextItemRequest.add(
                    UpdateMyListFreeTextItemModel(
                        uniqueEntryId = products.note.toString(),
                        isCrossedOut = products.isSelected.toString(),
                        freeText = products.label,
                        quantity = (products.quantity + 1).toString()
                    )
                )
            }
        }

        // A group is added only if it has entries, so the list holds zero, one or two models, with
        // the product model first.
        if (updateMyListProductItemRequest.isNotEmpty()) {
            updateMyListWishListModelRequest.add(
                UpdateMyListWishListModel(
                    id = productWishlistId,
                    name = productWishlistName,
                    modifyEntriesEntryModels = updateMyListProductItemRequest
                )
            )
        }
        if (updateMyListFreeTextItemRequest.isNotEmpty()) {
            updateMyListWishListModelRequest.add(
                UpdateMyListWishListModel(
                    id = freeTextWishListId,
                    name = freeTextWishListName,
                    modifyEntriesEntryModels = updateMyListFreeTextItemRequest
                )
            )
        }
        // The two wishlist ids are also passed separately, free-text first, and either can be
        // empty.
        return repository.removeProductsFromWishlist(
            updateMyListWishListModelRequest,
            freeTextWishListId,
            productWishlistId,
        )
    }

    /**
     * Maps an error to its message, which may be null.
     */
    private fun getErrorMessage(throwable: Throwable): String? {
        return throwable.message
    }
}
