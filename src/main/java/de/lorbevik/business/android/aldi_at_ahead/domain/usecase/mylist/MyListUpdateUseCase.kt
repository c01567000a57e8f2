/*
 * Applies one edit described by a MyListItem to the stored wish list, which keeps products and
 * free-text entries as two separate sections. executeWith first reads both sections and the
 * configured page size with blockingGet and works out whether the list still has room. It then
 * routes the request: a non-empty codes list becomes new free-text entries, a title equal to
 * PRODUCT goes to the product handler, and anything else goes to the free-text handler. Each
 * handler finds the matching entries by note or by product code and changes their flags, position
 * or text, either in place or in a copy. It then returns the repository's save Completable, or
 * ServerException(77) when the room check fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.ChangeType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Comparator
import java.util.Date
import javax.inject.Inject

/**
 * The repository both supplies the two list sections and persists them. The configuration
 * repository only supplies pageSize, which acts as the capacity used by the room check.
 */
class MyListUpdateUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val appConfigurationRepository: ConfigurationRepository
) : ParamCompletableUseCase<MyListItem> {

    /**
     * Every blockingGet here and in isLimitReached runs on the thread that calls executeWith, at
     * call time, not when the returned Completable is subscribed. Field changes that the handlers
     * make in place therefore also happen before subscription.
     */
    override fun executeWith(requestModel: MyListItem): Completable {
        // The flatMap into Single.just passes the value through unchanged, so this is simply the
        // fetched product section, whose items are the product models.
        val myListProductResponse = repository.wishlistSummary.flatMap {
            Single.just(it)
        }.blockingGet()
        // The free-text section is fetched on every path, even for product requests, because the
        // room check below counts both sections.
        val myListFreeTextResponse = repository.wishlistMetadata.flatMap {
            Single.just(it)
        }.blockingGet()
        // requestModel.position is passed as the number of incoming entries added to the current
        // count, not as an index.
        val isLimitReached = isLimitReached(
            myListProductResponse.items,
            myListFreeTextResponse.items,
            requestModel.position
        )

        // Only this codes path clears the wishlist cache afterwards. The product and free-text
        // paths return the repository Completable as it is.
        return if (requestModel.codes != null && CollectionUtils.isNotEmpty(requestModel.codes)) {
            saveWishList(
                requestModel,
                myListFreeTextResponse,
                myListFreeTextResponse.items,
                isLimitReached
            )
                .andThen(Completable.fromAction {
                    // andThen subscribes to this action only after saveWishList completes without
                    // error, so a failed save or the no-room error leaves the cache untouched.
                    repository.clearWishlistCache()
                })
        } else {
            // The comparison ignores case, so "product" also routes here. A null title compares
            // unequal and falls through to the free-text handler.
            if (PRODUCT.equals(requestModel.title, ignoreCase = true)) {
                saveWishListProductChanges(
                    requestModel,
                    myListProductResponse,
                    myListProductResponse.items,
                    isLimitReached

                )
            } else {
                saveWishListFreeTextChanges(
                    requestModel,
                    myListFreeTextResponse,
                    myListFreeTextResponse.items,
                    isLimitReached
                )

            }
        }
    }

    /**
     * Returns true when there is room, that is, when pageSize is at least the active products plus
     * the active free texts plus listingSize. With pageSize 50, 30 active products and 15 active
     * free texts, a listingSize of 5 gives 50 >= 50, which is true, while 6 gives false.
     */
    private fun isLimitReached(
        productList: List<MyListProductItemModel>,
        myListFreeTextItemModels: List<MyListFreeTextItemModel>,
        listingSize: Int
    ): Boolean {

        // This makes one more blocking read, of the configuration, on the caller's thread.
        val listLimit = appConfigurationRepository.configurationModel.blockingGet().pageSize
        // Entries flagged isDeleted stay in the lists, because the handlers below set that flag
        // instead of removing the entry, but they are excluded from the count.
        val productCount = Single.just(productList).flatMapObservable {
            Observable.fromIterable(it)
        }
            .filter { !it.isDeleted }.toList().blockingGet().size
        val freeTextCount = Single.just(myListFreeTextItemModels)
            .flatMapObservable {
                Observable.fromIterable(it)
            }
            .filter { !it.isDeleted }.toList().blockingGet().size

        return if (listLimit >= (productCount + freeTextCount + listingSize)) {
            true
        } else {
            false
        }
    }

    /**
     * Save wish list free text item changes
     * @param result holding the result item
     * @param response holding whole wihslist
     * @param freeTextItemModelList contains list of free text model
     * @param isLimitReached contains true if the wishlist still has room for the change
     * @return completable

     */
    @Suppress("UNREACHABLE_CODE")
    private fun saveWishListFreeTextChanges(
        result: MyListItem,
        response: MyListSectionModel,
        freeTextItemModelList: List<MyListFreeTextItemModel>,
        isLimitReached: Boolean
    ): Completable {
        val url = result.imageUrl
        // True when an entry whose uniqueEntryId equals result.note is flagged isAdded. Such
        // entries are removed outright on delete and are edited without the room check.
        var isThereAItemWithIdFlaged: Boolean
        // Entries are matched by comparing uniqueEntryId with result.note, so note carries the
        // entry id for free-text requests. The same filter is repeated in every branch below.
        isThereAItemWithIdFlaged = Stream.of(freeTextItemModelList)
            .filter { it.uniqueEntryId == result.note }
            .anyMatch { it.isAdded }

        // The nested return statements leave the method directly with their own Completable, so
        // the value of this outer when only matters for the DELETED and else branches.
        return when (result.status) {
            ChangeType.ADDED -> {
                // For free-text requests imageUrl carries the text. A null value makes !! throw
                // NullPointerException out of executeWith itself instead of producing an errored
                // Completable.
                val freeText = url!!
                return if (isLimitReached) {
                    // The new entry gets the current time as a UTC string and the list size as its
                    // third argument. A list of four entries therefore passes 4, whatever the
                    // request's position.
                    val myListItemModel = MyListFreeTextItemModel(
                        DateUtils.formatUtcDateTime(Date()),
                        freeText, freeTextItemModelList.size, false, "", true, false, false, false
                    )
                    // The new entry is appended to a copy, which is then sorted by entry from
                    // highest to lowest. The fetched list keeps its original contents and order.
                    val copyFreeTextItemModelList = freeTextItemModelList.toMutableList()
                    copyFreeTextItemModelList.add(myListItemModel)
                    copyFreeTextItemModelList.sortWith(
                        Comparator.comparing<MyListFreeTextItemModel, Int> { it.entry }.reversed()
                    )
                    repository.saveWishlist(
                        MyListSectionModel(
                            response.id,
                            response.type,
                            response.name,
                            copyFreeTextItemModelList
                        )
                    )
                } else {
                    // When there is no room, nothing is saved and subscribers receive
                    // ServerException 77.
                    Completable.error(ServerException(77, listOf(placeholderItem)))
                }
            }
            ChangeType.DELETED -> {
                // A delete of an entry flagged isAdded removes it from a copy. Any other entry is
                // kept and only flagged isDeleted, which still requires room.
                if (isThereAItemWithIdFlaged) {
                    val tempList = freeTextItemModelList.toMutableList()
                    tempList.removeIf { it.uniqueEntryId == result.note }
                    repository.saveWishlist(
                        MyListSectionModel(
                            response.id,
                            response.type,
                            response.name,
                            tempList
                        )
                    )
                } else {
                    if (isLimitReached) {
                        // This mutates the fetched entry objects directly, at call time, before
                        // the save is subscribed. If the save then fails, the flag has already
                        // been set on those objects.
                        Stream.of(freeTextItemModelList).filter { it.uniqueEntryId == result.note }
                            .forEach { it.isDeleted = true }
                        repository.saveWishlist(
                            MyListSectionModel(
                                response.id,
                                response.type,
                                response.name,
                                freeTextItemModelList
                            )
                        )
                    } else {
                        Completable.error(ServerException(77, listOf(placeholderItem)))

                    }
                }
            }
            ChangeType.UPDATED -> {
                // True when the matching entry is soft-deleted. Reviving it below skips the room
                // check, even though it raises the count that isLimitReached uses.
                val isPendingRemoval = Stream.of(freeTextItemModelList)
                    .filter { it.uniqueEntryId == result.note }
                    .anyMatch { it.isDeleted }
                // The checks run in order: locally added, then pending removal, then ordinary.
                // Only the ordinary case consults isLimitReached.
                return if (isThereAItemWithIdFlaged) {
                    Stream.of(freeTextItemModelList)
                        .filter { it.uniqueEntryId == result.note }
                        .forEach { it.entry = result.position }
                    repository.saveWishlist(
                        MyListSectionModel(
                            response.id,
                            response.type,
                            response.name,
                            freeTextItemModelList
                        )
                    )
                } else if (isPendingRemoval) {
                    Stream.of(freeTextItemModelList)
                        .filter { it.uniqueEntryId == result.note }
                        .forEach {
                            // Clearing isDeleted reverses an earlier soft delete, so the entry is
                            // counted again by the room check.
                            it.isDeleted = false
                            it.entry = result.position
                        }
                    repository.saveWishlist(
                        MyListSectionModel(
                            response.id,
                            response.type,
                            response.name,
                            freeTextItemModelList
                        )
                    )
                } else {
                    if (isLimitReached) {
                        Stream.of(freeTextItemModelList)
                            .filter { it.uniqueEntryId == result.note }
                            .forEach {
                                it.isUpdated = true
                                // The crossed-out state simply follows result.isSelected, and
                                // isUpdated marks the entry as changed.
                                it.isCrossedOut = result.isSelected
                                it.entry = result.position
                            }
                        repository.saveWishlist(
                            MyListSectionModel(
                                response.id,
                                response.type,
                                response.name,
                                freeTextItemModelList
                            )
                        )
                    } else {
                        Completable.error(ServerException(77, listOf(placeholderItem)))
                    }
                }
            }
            ChangeType.VALUE_UPDATED -> {
                // VALUE_UPDATED replaces the entry's text with imageUrl. As in ADDED, a null value
                // throws synchronously.
                val updatedText = url!!
                val value = Stream.of(freeTextItemModelList)
                    .filter { it.uniqueEntryId == result.note }
                    .anyMatch { it.isDeleted }
                return if (isThereAItemWithIdFlaged) {
                    Stream.of(freeTextItemModelList).filter { it.uniqueEntryId == result.note }
                        .forEach { it.freeText = updatedText }
                    repository.saveWishlist(
                        MyListSectionModel(
                            response.id,
                            response.type,
                            response.name,
                            freeTextItemModelList
                        )
                    )

                } else if (value) {
                    // An edited soft-deleted entry is revived together with its new text, without
                    // the room check.
                    Stream.of(freeTextItemModelList).filter { it.uniqueEntryId == result.note }
                        .forEach {
                            it.freeText = updatedText
                            it.isDeleted = false
                        }
                    repository.saveWishlist(
                        MyListSectionModel(
                            response.id,
                            response.type,
                            response.name,
                            freeTextItemModelList
                        )
                    )
                } else {
                    if (isLimitReached) {
                        Stream.of(freeTextItemModelList)
                            .filter { it.uniqueEntryId == result.note }
                            .forEach {
                                it.freeText = updatedText
                                it.isUpdated = true
                            }
                        repository.saveWishlist(
                            MyListSectionModel(
                                response.id,
                                response.type,
                                response.name,
                                freeTextItemModelList
                            )
                        )
                    } else {
                        Completable.error(ServerException(77, listOf(placeholderItem)))
                    }
                }
            }
            else -> {
                // Any other status saves nothing and completes at once.
                Completable.complete()
            }
        }
    }

    @Suppress("UNREACHABLE_CODE")
    private fun saveWishListProductChanges(
        result: MyListItem,
        wishListItemList: MyList,
        myListItemModels: List<MyListProductItemModel>,
        isLimitReached: Boolean
    ): Completable {
        // For product requests subtitle carries the product code. It is compared ignoring case
        // throughout.
        val productUrl = result.subtitle
        // True when an entry with this product code is flagged isAdded. Kotlin's nullable
        // String.equals treats two nulls as equal, so with a null subtitle, entries without a
        // product or code match too.
        val isAdditionAllowed = Stream.of(myListItemModels)
            .filter { it.product?.code.equals(productUrl, ignoreCase = true) }
            .anyMatch { it.isAdded }
        myListItemModels.sortedWith(
            Comparator.comparing<MyListProductItemModel, Int> { it.entry }.reversed()
        )

        return when (result.status) {
            ChangeType.ADDED -> {
                // ADDED needs a product code. A null subtitle throws NullPointerException
                // synchronously from executeWith.
                val productCode = productUrl!!
                val itemMatch = Stream.of(myListItemModels)
                    .anyMatch { it.product?.code.equals(productCode, ignoreCase = true) }
                val isItemPresent = Stream.of(myListItemModels)
                    .filter { it.product?.code.equals(productCode, ignoreCase = true) }
                    .anyMatch { it.isDeleted }
                // The branch order means an existing code is never appended twice. A soft-deleted
                // match is revived, any other match is saved with isDeleted cleared, and only an
                // unknown code gets a new entry. The first two branches skip the room check.
                return when {
                    isItemPresent -> {
                        Stream.of(myListItemModels)
                            .filter { it.product?.code.equals(result.subtitle, ignoreCase = true) }
                            .forEach { it.isDeleted = false }
                        // Every product branch hands the product section to
                        // repository.deleteWishlist, so changes to the product section are stored
                        // through that call.
                        repository.deleteWishlist(
                            MyList(
                                id = wishListItemList.id,
                                type = wishListItemList.type,
                                name = wishListItemList.name,
                                itemsValue = myListItemModels
                            )
                        )
                    }
                    itemMatch -> {
                        Stream.of(myListItemModels)
                            .filter { it.product?.code.equals(result.subtitle, ignoreCase = true) }
                            .forEach { it.isDeleted = false }
                        repository.deleteWishlist(
                            MyList(
                                id = wishListItemList.id,
                                type = wishListItemList.type,
                                name = wishListItemList.name,
                                itemsValue = myListItemModels
                            )
                        )
                    }
                    else -> {
                        if (isLimitReached) {
                            // A new product entry cannot be built without a product, so
                            // subscribers get a plain Throwable created on each subscription.
                            if (result.product == null) {
                                return Completable.error { Throwable() }
                            }

                            // The new product entry receives the current list size as its first
                            // argument and the current time as a UTC string, and it is added to a
                            // copy of the list.
                            val myListItemModel = MyListProductItemModel(
                                myListItemModels.size,
                                false,
                                result.product as ProductCellItem,
                                "",
                                DateUtils.formatUtcDateTime(Date()),
                                true,
                                false,
                                false
                            )
                            val copyProductItemModelList = myListItemModels.toMutableList()
                            copyProductItemModelList.add(myListItemModel)
                            copyProductItemModelList.sortWith(
                                Comparator.comparing<MyListProductItemModel, Int> { it.entry }.reversed()
                            )
                            repository.deleteWishlist(
                                MyList(
                                    id = wishListItemList.id,
                                    type = wishListItemList.type,
                                    name = wishListItemList.name,
                                    itemsValue = copyProductItemModelList
                                )
                            )
                        } else {
                            Completable.error(ServerException(77, listOf(placeholderItem)))
                        }
                    }

                }

            }
            ChangeType.DELETED -> {
                if (isAdditionAllowed) {
                    val tempList = myListItemModels.toMutableList()
                    // This removes every entry whose code matches, not just the first, working on
                    // a copy of the fetched list.
                    tempList.removeIf { it.product?.code.equals(result.subtitle, ignoreCase = true) }
                    repository.deleteWishlist(
                        MyList(
                            id = wishListItemList.id,
                            type = wishListItemList.type,
                            name = wishListItemList.name,
                            itemsValue = tempList
                        )
                    )
                } else {
                    if (isLimitReached) {
                        // Other entries are soft-deleted in place and then saved, which requires
                        // room.
                        Stream.of(myListItemModels)
                            .filter { it.product?.code.equals(result.subtitle, ignoreCase = true) }
                            .forEach { it.isDeleted = true }
                        repository.deleteWishlist(
                            MyList(
                                id = wishListItemList.id,
                                type = wishListItemList.type,
                                name = wishListItemList.name,
                                itemsValue = myListItemModels
                            )
                        )
                    } else {
                        Completable.error(ServerException(77, listOf(placeholderItem)))
                    }
                }
            }
            ChangeType.UPDATED -> {
                // UPDATED also needs a non-null subtitle. DELETED does not unwrap it.
                val productCode = productUrl!!
                val selectionExists = Stream.of(myListItemModels)
                    .filter { it.product?.code.equals(productCode, ignoreCase = true) }
                    .anyMatch { it.isDeleted }
                return when {
                    isAdditionAllowed -> {
                        Stream.of(myListItemModels)
                            .filter { it.product?.code.equals(result.subtitle, ignoreCase = true) }
                            .forEach { it.entry = result.position }
                        repository.deleteWishlist(
                            MyList(
                                id = wishListItemList.id,
                                type = wishListItemList.type,
                                name = wishListItemList.name,
                                itemsValue = myListItemModels
                            )
                        )
                    }
                    // A soft-deleted product is revived and moved to the requested position
                    // without the room check.
                    selectionExists -> {
                        Stream.of(myListItemModels)
                            .filter { it.product?.code.equals(result.subtitle, ignoreCase = true) }
                            .forEach {
                                it.isDeleted = false
                                it.entry = result.position
                            }
                        repository.deleteWishlist(
                            MyList(
                                id = wishListItemList.id,
                                type = wishListItemList.type,
                                name = wishListItemList.name,
                                itemsValue = myListItemModels
                            )
                        )
                    }
                    else -> {
                        if (isLimitReached) {
                            Stream.of(myListItemModels)
                                .filter { it.product?.code.equals(result.subtitle, ignoreCase = true) }
                                .forEach {
                                    it.isUpdated = true
                                    // The crossed-out state follows isSelected, and the entry
                                    // moves to the requested position.
                                    it.isCrossedOut = result.isSelected
                                    it.entry = result.position
                                }
                            repository.deleteWishlist(
                                MyList(
                                    id = wishListItemList.id,
                                    type = wishListItemList.type,
                                    name = wishListItemList.name,
                                    itemsValue = myListItemModels
                                )
                            )
                        } else {
                            Completable.error(ServerException(77, listOf(placeholderItem)))
                        }
                    }

                }
            }
            else -> {
                // Any other status, including VALUE_UPDATED, leaves product entries unchanged and
                // completes at once.
                Completable.complete()
            }
        }

    }

    /**
     * Adds the requested codes to a copy of the free text list and saves it
     * to the repository, or fails when the list has no room left.
     */
    private fun saveWishList(
        myListItem: MyListItem,
        response: MyListSectionModel,
        myListFreeTextItemModelList: List<MyListFreeTextItemModel>,
        isLimitReached: Boolean
    ): Completable {
        return if (isLimitReached) {
            // The codes are added to a copy of the fetched free-text list, so the fetched list is
            // not changed.
            val copyFreeTextItemModelList = myListFreeTextItemModelList.toMutableList()
            // Each code gets the copy's size at the moment it is added, so the arguments count up.
            // With 3 existing entries and the codes [a, b], a gets 3 and b gets 4. Codes are not
            // checked against existing entries, so repeated codes each become an entry.
            Stream.of(myListItem.codes).forEach { code ->
                copyFreeTextItemModelList.add(
                    MyListFreeTextItemModel(
                        DateUtils.formatUtcDateTime(Date()),
                        code, copyFreeTextItemModelList.size, false, "", true, false, false, false
                    )
                )
            }
            // After all codes are appended, the copy is sorted by entry from highest to lowest,
            // matching the free-text ADDED branch.
            copyFreeTextItemModelList.sortWith(
                Comparator.comparing<MyListFreeTextItemModel, Int> { it.entry }.reversed()
            )
            val wishListModel =
                MyListSectionModel(
                    response.id,
                    response.type,
                    response.name,
                    copyFreeTextItemModelList
                )
            repository.saveWishlist(wishListModel)
        } else {
            // When there is no room, no code is added and the caller's andThen never clears the
            // cache.
            Completable.error(ServerException(77, listOf(placeholderItem)))
        }
    }

    /**
     * This single detail is shared by every ServerException 77 raised in this class when the room
     * check fails.
     */
    private val placeholderItem = ServerException.ErrorDetail(77, "", "", "", "", "", "", "")

    companion object {
        // Compared with requestModel.title, ignoring case, to send a request to the product
        // handler.
        private const val PRODUCT = "PRODUCT"
    }
}
