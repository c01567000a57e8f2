package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListItemDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistCacheDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.wishlists.WishlistItemMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFlags
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.CreateWishlistRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListAPIRequestModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CounterStore
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The signed-in user's wish lists live at the backend: one PRODUCT list, one RECIPE list and one
 * FREETEXT list, each found by its type and created when missing. The last fetched product and
 * recipe lists are kept in the local cache source, the free-text list in the my-list source. A
 * guest's list (and a signed-in user's offline changes) are kept on the device: the entries in
 * the my-list item source, the offline products and free texts (a copy of the user's lists as
 * last read, with the changes made offline) in the local cache source.
 */
@Singleton
class WishlistRepositoryImpl @Inject constructor(
    val dataSource: WishlistDataSource,
    @Named("local") val localDataSource: WishlistCacheDataSource,
    private val myListDataSource: MyListDataSource,
    private val myListItemDataSource: MyListItemDataSource,
    private val authDataSource: AuthCredentialsDataSource,
    private val wishlistItemMapper: WishlistItemMapper,
    private val myListItemCounter: CounterStore,
    val wishlistRefresher: RefreshManager,
    private val productMapper: ProductMapper,
    private val productViewModelMapper: ProductViewModelMapper
) : WishlistRepository {

    // ---- backend lists ----

    /**
     * The id of the user's list of the given type; a user without such a list gets a new one.
     */
    fun fetchWishlistsByType(userId: String, type: String): Single<String> =
        dataSource.retrieveWishlists(GetWishlistsRequest(userId))
            .map(UserWishlistCollectionToList)
            .flatMapObservable(FlattenWishlistList)
            .filter(WishlistNameMatcher(type))
            .map(WishlistIdExtractor)
            .firstOrError()
            .onErrorResumeNext(buildWishlistFetch(userId, type))

    /**
     * Creates a list of the given type and emits its id.
     */
    fun buildWishlistFetch(userId: String, type: String): Single<String> =
        dataSource.createWishlist(CreateWishlistRequest(userId, type))
            .map { ExtractCreatedWishlistId(it).orEmpty() }

    /**
     * Loads the free-text list the given list stands for and keeps it as the user's list.
     */
    fun freeTextItems(userWishlistEntity: Wishlist): Single<Wishlist> =
        Single.fromCallable { currentUserId() }
            .flatMap { userId -> FetchFreeTextWishlist(this, userId).invoke(userWishlistEntity.id.orEmpty()) }

    /**
     * Keeps the free-text list as the user's current one.
     */
    fun saveUserWishlist(userWishlistEntity: Wishlist): Completable =
        myListDataSource.saveWishlist(userWishlistEntity)

    /**
     * Keeps the product or recipe list of the given type in the local cache.
     */
    fun updateWishlistEntity(wishlistEntity: WishlistDetail, type: String): Completable =
        localDataSource.updateWishlist(type, wishlistEntity)

    private fun currentUserId(): String = authDataSource.authCredentials.userId

    private fun authToken(): Single<AuthToken> = Single.fromCallable { authDataSource.authCredentials }

    override fun fetchWishlistEntity(type: String): Single<WishlistDetail> =
        authToken().map(AuthUserIdExtractor)
            .flatMap { userId ->
                fetchWishlistsByType(userId, type)
                    .flatMap(WishlistRetriever(this, userId))
                    .flatMap(WishlistUpdater(this, type))
            }

    /**
     * The flag asks for the list last fetched, if there is one, instead of a new request.
     */
    override fun getWishlistProducts(type: String, cached: Boolean): Single<List<Product>> {
        val cachedList = if (cached) localDataSource.getWishlistById(type) else null
        return (if (cachedList != null) Single.just(cachedList) else fetchWishlistEntity(type))
            .flatMapObservable { WishlistEntryListFlattener(it.entries) }
            .filter(NotDeletedEntryFilter)
            .map(WishlistEntryItemGetter)
            .toList()
            .map { items -> wishlistItemMapper.mapItems(type, items) }
    }

    override fun createWishlist(myList: MyListFlags): Single<WishlistListsRequest> =
        authToken().map(AuthEntityTokenExtractor)
            .flatMap { userId ->
                dataSource.retrieveWishlists(GetWishlistsRequest(userId))
                    .onErrorResumeNext(EmptyWishlistCollectionOnError)
                    .map(UserWishlistCollectionToList)
                    .flatMap(BuildMyListFromWishlists(this, userId, WishlistListsRequest()))
            }
            .doOnSuccess { keepOfflineCopy(it) }

    /**
     * The user's lists just read are kept on the device as the offline products and free texts,
     * so that the list shows and takes changes offline; not while offline changes wait to go up
     * (kept flagged in those files, also after a restart).
     */
    private fun keepOfflineCopy(lists: WishlistListsRequest) {
        if (localDataSource.wishlist.blockingGet().items.any { it.isAdded || it.isUpdated || it.isDeleted }
            || localDataSource.wishlistEntries.blockingGet().items.any { it.isAdded || it.isUpdated || it.isDeleted || it.isValueUpdated }) return
        val products = localDataSource.getWishlistById("PRODUCT") ?: WishlistDetail()
        val freeTexts = getWishlistEntity()
        localDataSource.addToWishlist(MyList(products.id, products.name, products.type, lists.productList.map {
            val product = productViewModelMapper.transform(productMapper.transform(it.product))
            MyListProductItemModel(it.entry, it.isCrossedOut, product, it.uniqueEntryId, "", false, false, false)
        }))
        localDataSource.removeEntry(MyListSectionModel(freeTexts.id.orEmpty(), freeTexts.type.orEmpty(), freeTexts.name.orEmpty(),
            lists.freeTextEntryEntities.map {
                MyListFreeTextItemModel(it.freeTextAddedDate, it.freeText, it.entry, it.isCrossedOut, it.uniqueEntryId, false, false, false, false)
            }))
    }

    /**
     * Adds a product or recipe to the list of its type when the request saves it, and removes it
     * otherwise.
     */
    override fun renameWishlist(listEntryRequest: ListEntryRequest): Completable =
        authToken().flatMapCompletable { authToken ->
            fetchWishlistsByType(authToken.userId, listEntryRequest.type)
                .flatMap(WishlistRetriever(this, authToken.userId))
                .flatMapCompletable { wishlistDetail ->
                    if (listEntryRequest.isSave) {
                        AddEntryAndRetrieveWishlist(this, listEntryRequest, wishlistDetail).invoke(authToken)
                            .let { Single.wrap(it) }
                            .flatMapCompletable(UpdateAndRefreshWishlist(this, listEntryRequest))
                    } else {
                        DeleteMatchingEntries(listEntryRequest, this, authToken.userId).invoke(wishlistDetail)
                    }
                }
        }

    /**
     * Adds the free text to the user's free-text list when it is saved, and removes it otherwise.
     */
    override fun addItemToWishlist(entry: Int, type: String, isSave: Boolean, freeText: String): Completable =
        authToken().flatMapCompletable { authToken ->
            fetchWishlistsByType(authToken.userId, type)
                .flatMap { wishlistId -> dataSource.retrieveFreeTextlist(wishlistId, GetWishlistsRequest(authToken.userId)) }
                .flatMapCompletable { wishlist ->
                    if (isSave) {
                        Single.wrap(AddFreeTextEntryFlow(this, freeText, wishlist).invoke(authToken))
                            .flatMapCompletable(RefreshAfterWishlistUpdate(this))
                    } else {
                        RemoveFreeTextEntryAction(this, wishlist, freeText).invoke(authToken)
                    }
                }
        }

    /**
     * Its callers hand it the entries to remove, named by their ids (the my-list screen's removal
     * and the offline removals), so they go as the DELETE of the list entries.
     */
    override fun addProductsToWishlist(
        transientFavourites: List<UpdateMyListWishListModel>,
        defaultWishlistGUID: String,
        defaultWishlistUsage: String
    ): Completable =
        authToken().map(AuthUserIdGetter)
            .flatMapCompletable { userId -> dataSource.deleteMyListEntry(UpdateMyListAPIRequestModel(userId, transientFavourites)) }

    /**
     * Its callers hand it the changed entries (ticked off, quantity, text), so they go as the PATCH.
     */
    override fun removeProductsFromWishlist(
        transientFavourites: List<UpdateMyListWishListModel>,
        defaultWishlistGUID: String,
        defaultWishlistUsage: String
    ): Completable =
        authToken().map(AuthUserIdProvider)
            .flatMapCompletable { userId -> dataSource.modifyEntries(UpdateMyListAPIRequestModel(userId, transientFavourites)) }

    /**
     * Sends the whole list at once; the product list that comes back is kept in the cache.
     */
    override fun updateWishlist(items: MassiveMyListRequest): Completable =
        dataSource.addToMyListMassive(items)
            .map(UserWishlistCollectionToList)
            .flatMapObservable(WishlistEntitiesToStream)
            .flatMapCompletable(ProductWishlistRetriever(this, items))
            .doOnComplete { wishlistRefresher.refresh() }

    /**
     * Removals go first, then the changed entries, then the whole list; once they are up, no
     * offline change waits to be synced, and the offline products and free texts are emptied.
     */
    override fun updateWishlistItems(
        transientFavourites: List<UpdateMyListWishListModel>,
        defaultWishlistGUID: String,
        defaultWishlistUsage: String,
        items: MassiveMyListRequest,
        updatedProducts: List<UpdateMyListWishListModel>
    ): Completable =
        (if (transientFavourites.isEmpty()) Completable.complete()
        else addProductsToWishlist(transientFavourites, defaultWishlistGUID, defaultWishlistUsage))
            .andThen(
                if (updatedProducts.isEmpty()) Completable.complete()
                else removeProductsFromWishlist(updatedProducts, defaultWishlistGUID, defaultWishlistUsage)
            )
            .andThen(updateWishlist(items))
            .doOnComplete {
                localDataSource.setLoading(false)
                localDataSource.clearCache()
                localDataSource.refresh()
            }

    /**
     * True while changes made offline (kept in the local cache source) wait to be synced up.
     */
    override fun hasWishlist(): Boolean = localDataSource.isEmpty2()

    override fun getWishlistEntity(): Wishlist = myListDataSource.wishlists.blockingGet(Wishlist())

    override fun getWishlistDetails(): Single<FreeTextEntryList> = myListDataSource.myList

    override fun invalidateWishlistCache() {
        wishlistRefresher.refresh()
    }

    override fun clearWishlist(): Completable = localDataSource.clearWishlist()

    // ---- lists kept on the device ----

    override fun getWishlistSummary(): Single<MyList> = localDataSource.wishlist

    override fun getWishlistMetadata(): Single<MyListSectionModel> =
        localDataSource.wishlistEntries.onErrorResumeNext(EmptyWishlistFallback)

    override fun getWishlistProductIds(guid: String): Single<List<String>> =
        localDataSource.wishlist
            .flatMap(OfflineProductCodesLoader)
            .map { codes -> codes.filterNotNull() }

    override fun getWishlists(): Single<List<MyListItemOfflineModel>> =
        myListItemDataSource.items.flatMap(OfflineWishlistToListMapper)

    override fun getWishlistsByUser(userID: String): Single<List<MyListItemOfflineModel>> =
        getWishlists()
            .flatMapObservable(OfflineEntryListFlattener)
            .filter(OfflineEntryIgnoreCaseMatcher(userID))
            .toList()

    override fun getWishlistsForStore(storeId: String): Single<List<MyListItemOfflineModel>> =
        getWishlists()
            .flatMapObservable(OfflineEntryModelsFlattener)
            .filter(OfflineEntryEqualsMatcher(storeId))
            .filter(OfflineEntryFilter)
            .toList()

    override fun getWishlistsSorted(): Single<List<MyListItemOfflineModel>> =
        localDataSource.wishlistItems.flatMap(OfflineWishlistToListMapper)

    /**
     * Runs at once; callers don't subscribe to the result.
     */
    override fun addProductToWishlist(myListManager: MyListManager): Completable {
        myListItemDataSource.addItem(myListManager)
        return Completable.complete()
    }

    /**
     * Empties the signed-in user's list: its product and free-text lists are deleted at the backend
     * (each deleter keeps the new empty list), then the entries kept on the device go.
     */
    override fun mergeWishlists(): Completable =
        authToken().map(AuthUserIdGetter)
            .flatMapCompletable { userId ->
                fetchWishlistsByType(userId, "PRODUCT").flatMap(WishlistRetriever(this, userId))
                    .flatMapCompletable(ProductWishlistDeleter(this, userId))
                    .andThen(fetchWishlistsByType(userId, "FREETEXT")
                        .flatMap { wishlistId -> dataSource.retrieveFreeTextlist(wishlistId, GetWishlistsRequest(userId)) }
                        .flatMapCompletable(FreeTextWishlistDeleter(this, userId)))
            }
            .andThen(Completable.fromAction { myListItemDataSource.clear() })

    override fun saveWishlist(myListSectionModel: MyListSectionModel): Completable =
        localDataSource.removeEntry(myListSectionModel).doOnComplete { localDataSource.setLoading(true) }

    override fun deleteWishlist(list: MyList): Completable =
        localDataSource.addToWishlist(list).doOnComplete { localDataSource.setLoading(true) }

    /**
     * Drops the product and recipe lists last fetched, so the next read asks the backend; the
     * offline changes just kept stay on the device until they are synced up.
     */
    override fun clearWishlistCache() {
        localDataSource.clearWishlist().blockingAwait()
    }

    override fun clearWishlistItems(): Completable = localDataSource.deleteAll()

    /**
     * Empties the free texts kept on the device once they are backed up; runs at once.
     */
    override fun syncWishlist(): Completable {
        myListDataSource.clear()
        return Completable.complete()
    }

    /**
     * Empties the product entries kept on the device once they are backed up.
     */
    override fun resetWishlistState() {
        localDataSource.deleteAll()
    }

    override fun fetchWishlistStatus(): Single<WishlistListsRequest> =
        getWishlistSummary().flatMap(ProductOfflineItemsExtractor)
            .zipWith(getWishlistMetadata().flatMap(ExtractOfflineFreeTextEntries)) { products, freeTexts ->
                WishlistListsRequest().apply {
                    offlineProductsList = products
                    offlineFreeTextList = freeTexts
                }
            }

    /**
     * Sets the number of entries on the user's list.
     */
    override fun removeWishlistItem(deletePosition: Int) {
        myListItemCounter.value = deletePosition
    }

    override fun isWishlistSynced(): Single<Boolean> = Single.just(!localDataSource.isEmpty2())
}
