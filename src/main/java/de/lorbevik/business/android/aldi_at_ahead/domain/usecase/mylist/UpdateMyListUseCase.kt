/*
 * Pushes a changed list group to the wishlist, choosing a path by connectivity. Offline, a group
 * with exactly one product goes to MyListUpdateUseCase as a single MyListItem. Online, a pending
 * offline sync runs first when the repository has a wishlist, and buildWishlistRequest then splits
 * the items into product and free-text requests sent in one addProductsToWishlist call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistCodeRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

class UpdateMyListUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val updateMyListLoginOfflineDataUseCase: MyListUpdateUseCase,
    private val myListOfflineSyncUpUseCase: MyListOfflineSyncUpUseCase,
    private val connectionChecker: NetworkStatusMonitor
) : ParamCompletableUseCase<MyListGroup> {

    /**
     * Branches are tried in order. Example: offline with 0 or 2 products falls through to the
     * error branch, and online with a wishlist always takes the sync branch.
     */
    override fun executeWith(updateMyListRequestModel: MyListGroup): Completable {
        return when {
            //OFFLINE
            !connectionChecker.isConnected && updateMyListRequestModel.products.size == 1 -> {
                // Only the first product is used, combined with the group's status and the
                // constant 1.
                updateMyListLoginOfflineDataUseCase.executeWith(MyListItem(
                        updateMyListRequestModel.products[0].contentType,
                        updateMyListRequestModel.products[0].code,
                        updateMyListRequestModel.products[0].label,
                        updateMyListRequestModel.status,
                        updateMyListRequestModel.products[0],
                        updateMyListRequestModel.products[0].quantity2,
                        updateMyListRequestModel.products[0].note,
                        1,
                        updateMyListRequestModel.products[0].isSelected
                ))
            }

            // SYNCING the Wishlist, sync errors are ignored
            connectionChecker.isConnected && repository.hasWishlist() -> {

                // A sync failure becomes a success carrying its message, which is dropped, so the
                // request is sent whether or not the sync worked. buildWishlistRequest runs only
                // after the sync ends.
                myListOfflineSyncUpUseCase.execute()
                    .toSingleDefault("")
                    .onErrorReturn { throwable -> throwable.message ?: "" }
                    .flatMapCompletable { buildWishlistRequest(updateMyListRequestModel) }
            }

            // Online -> pushing directly to the server
            connectionChecker.isConnected -> {
                // Here buildWishlistRequest, with its blocking id lookup, runs at once inside
                // executeWith rather than on subscription.
                buildWishlistRequest(updateMyListRequestModel)
            }

            // Error
            else -> Completable.error(Throwable())
        }
    }

    /**
     *  Building the Request for all Product and Freetext Items
     */
    private fun buildWishlistRequest(updateMyListRequest: MyListGroup): Completable {
        val closeLoop = updateMyListRequest.products
        val wishlistEntity = repository.fetchWishlistEntity("PRODUCT")
        // Blocks for the id of the PRODUCT wishlist entity, and any lookup error yields an empty
        // id instead of failing.
        val id = wishlistEntity.map { next ->
            next.id
        }.onErrorResumeNext { Single.just("") }
            .blockingGet()
        // The free-text group uses the current wishlistEntity's id, or an empty string when it has
        // none.
        val wishListIdForWishlistTypeFreeText = repository.wishlistEntity.id ?: ""
        val wishlistRequestList = ArrayList<UpdateMyListWishListModel>()
        val productsCodeRequestModelList = ArrayList<WishlistCodeRequest>()
        val freeTextCodeRequestModelList = ArrayList<WishlistCodeRequest>()

        // Content type is matched ignoring case, and items of any other type are left out. Each
        // request carries the item's note, or an empty string when it is null.
        Stream.of(closeLoop)
            .forEach { t: MyListProductDetail ->
                if (t.contentType.equals("PRODUCT", ignoreCase = true)) {
                    productsCodeRequestModelList.add(WishlistCodeRequest(t.note ?: ""))
                } else if (t.contentType.equals("FREETEXT", ignoreCase = true)) {
                    freeTextCodeRequestModelList.add(WishlistCodeRequest(t.note ?: ""))
                }
            }
        // Empty groups are not sent. Example: two products and no free text give one model with
        // the product id.
        if (productsCodeRequestModelList.isNotEmpty()) {
            wishlistRequestList.add(UpdateMyListWishListModel(id, null, productsCodeRequestModelList))
        }

        if (freeTextCodeRequestModelList.isNotEmpty()) {
            wishlistRequestList.add(UpdateMyListWishListModel(wishListIdForWishlistTypeFreeText,
                    null,
                    freeTextCodeRequestModelList))
        }

        // Both ids are passed alongside the list, even when a group was left out.
        return repository.addProductsToWishlist(wishlistRequestList,
                wishListIdForWishlistTypeFreeText,
                id)
    }
}
