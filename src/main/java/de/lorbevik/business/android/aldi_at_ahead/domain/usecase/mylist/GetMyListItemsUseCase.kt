/*
 * Turns a MyListFlags request into a list of MyListProduct for display. executeWith reads the
 * wishlist details, runs the merge use cases when free-text entries are pending, and then hands
 * off to loadItems, which picks one of two repository sources. Each source yields a
 * WishlistListsRequest that a nested mapper object splits into per-entry group models, with
 * free-text entries first and products after them. Each group goes through its grouping mapper,
 * and the number of enabled results is passed to repository.removeWishlistItem before the list is
 * emitted. The small private objects are the function arguments for those RxJava operators.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist.OfflineGroupingMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist.WishlistGroupingMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFlags
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListState
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the my-list entries for the list screens: pending guest free-text entries are merged into
 * the user's list first, then the list is read online or from the offline copy.
 */
class GetMyListItemsUseCase @Inject constructor(
        private val repository: WishlistRepository,
        private val myListDataMapper: WishlistGroupingMapper,
        private val getMyListMergeRequestUseCase: GetMyListUseCase,
        private val updateGuestToLoginMyListUseCase: MergeMyListUseCase,
        private val myListOfflineDataMapper: OfflineGroupingMapper,
        private val myListOfflineSyncUpUseCase: MyListOfflineSyncUpUseCase

) : ParamSingleUseCase<MyListFlags, List<MyListProduct>> {


    /**
     * If reading the details or the merge fails, the returned Single fails, because andThen only
     * subscribes to the load after the merge completes.
     */
    override fun executeWith(myListOfflineItemsRequestParameter: MyListFlags): Single<List<MyListProduct>> {

        // The wishlist details are read when the Single is subscribed, so both the merge decision
        // and the merge request are taken at that moment.
        return repository.wishlistDetails.flatMap { wishlistDetails ->
            // Pending free-text entries are merged into the user's list before loading
            if (wishlistDetails.getFreeTextEntryModelList().isNotEmpty()) getMyListMergeRequestUseCase.execute()
                .flatMapCompletable { mergeRequest -> updateGuestToLoginMyListUseCase.executeWith(mergeRequest) }
                .andThen(loadItems(myListOfflineItemsRequestParameter)) else loadItems(myListOfflineItemsRequestParameter)
        }
    }

    /**
     * Picks the source when called. If isHidden is false, the wishlist status is
     * loaded. If it is true and a wishlist exists, offline changes are synced first and then the
     * offline items are loaded. Otherwise the offline items are loaded directly.
     */
    private fun loadItems(myListOfflineItemsRequestParameter: MyListFlags): Single<List<MyListProduct>> {
        // The branches are checked in order, so the second one is reached only when isHidden is
        // true.
        when {
            !myListOfflineItemsRequestParameter.isHidden -> {
                // The loadItems call inside andThen runs while the chain is built, before the
                // merge finishes, so defer keeps fetchWishlistStatus from being called until the
                // merge has completed.
                return Single.defer { loadWishlists() }
            }
            // hasWishlist is read when loadItems is called, while the load itself only starts on
            // subscription. A change to it in between is not seen.
            myListOfflineItemsRequestParameter.isHidden && repository.hasWishlist() -> {
                // Offline changes are synced first; a failed sync does not stop loading the list
                return myListOfflineSyncUpUseCase.execute()
                    .toSingleDefault("")
                    .onErrorReturn { throwable -> throwable.message ?: "" }
                    .flatMap { deferLoad(myListOfflineItemsRequestParameter) }
            }
            else -> return deferLoad(myListOfflineItemsRequestParameter)
        }
    }

    /**
     * Serves the not-hidden case. A failure of fetchWishlistStatus itself reaches the caller,
     * because the fallback in mapOfflineGroups only wraps the Single.just built from its result.
     * For example, three mapped products of which two are enabled lead to removeWishlistItem(2).
     */
    private fun loadWishlists(): Single<List<MyListProduct>> {
        return repository.fetchWishlistStatus()
            .flatMap { mapOfflineGroups(Single.just(it)) }
            .doOnSuccess { myListGroups ->
                repository.removeWishlistItem(Stream.of(myListGroups).filter(IsFlaggedPredicate).toList().size)
            }
    }

    /**
     * Serves the hidden case. createWishlist receives the same flags, its result is mapped through
     * WishlistGroupingMapper, and the count of enabled products goes to removeWishlistItem, as in
     * loadWishlists.
     */
    private fun loadOfflineItems(myListOfflineItemsRequestParameter: MyListFlags): Single<List<MyListProduct>> {
        return repository.createWishlist(myListOfflineItemsRequestParameter)
            .flatMap { mapFavGroups(Single.just(it)) }
            .doOnSuccess { myFavsGroups -> repository.removeWishlistItem(Stream.of(myFavsGroups).filter(FavIsFlaggedPredicate).toList().size) }
    }

    /**
     * Deferring means createWishlist is called only on subscription, which comes after the sync,
     * or after the merge in executeWith, has finished.
     */
    private fun deferLoad(myListOfflineItemsRequestParameter: MyListFlags): Single<List<MyListProduct>> {
        return Single.defer { loadOfflineItems(myListOfflineItemsRequestParameter) }
    }

    /**
     * A failing source is replaced by an empty WishlistListsRequest, so the result is then an
     * empty list rather than an error. Each group is mapped synchronously inside flatMap, so the
     * output keeps the input order. toList emits an empty list when there are no groups.
     */
    private fun mapOfflineGroups(wishlistRequest: Single<WishlistListsRequest>): Single<List<MyListProduct>> {
        return wishlistRequest
            .onErrorReturnItem(WishlistListsRequest())
            .flatMap(UserResponseFreeTextMapper)
            .toObservable()
            .flatMapIterable(GroupListToIterable)
            .flatMap { myListOfflineGroupingModel -> Observable.just(myListOfflineDataMapper.mapItem(myListOfflineGroupingModel)) }
            .toList()
    }


    /**
     * Same shape as mapOfflineGroups, but it uses UserResponseFavMapper, WishlistEntryRequest
     * groups and WishlistGroupingMapper.
     */
    private fun mapFavGroups(favRequest: Single<WishlistListsRequest>): Single<List<MyListProduct>> {
        return favRequest
            .onErrorReturnItem(WishlistListsRequest())
            .flatMap(UserResponseFavMapper)
            .toObservable()
            .flatMapIterable(FavGroupListToIterable)
            .flatMap { myFavListGroupingModel -> Observable.just(myListDataMapper.mapItem(myFavListGroupingModel)) }
            .toList()
    }

    /**
     * An identity function typed for flatMapIterable, so that each MyListState of the list is
     * emitted on its own.
     */
    private object GroupListToIterable : (List<MyListState>) -> Iterable<MyListState> {
        override fun invoke(myListOfflineGroupingModels: List<MyListState>): Iterable<MyListState> {
            return myListOfflineGroupingModels
        }
    }

    private object FavGroupListToIterable :
        (List<WishlistEntryRequest>) -> Iterable<WishlistEntryRequest> {
        override fun invoke(myFavListGroupingModels: List<WishlistEntryRequest>): Iterable<WishlistEntryRequest> {
            return myFavListGroupingModels
        }
    }

    /**
     * Its logic matches FavIsFlaggedPredicate. It counts products whose isEnabled is true for the
     * removeWishlistItem call in loadWishlists.
     */
    private object IsFlaggedPredicate : (MyListProduct) -> Boolean {
        override fun invoke(myListWishlistGroup: MyListProduct): Boolean {
            return myListWishlistGroup.isEnabled
        }
    }

    /**
     * Used by loadOfflineItems for the same isEnabled count.
     */
    private object FavIsFlaggedPredicate : (MyListProduct) -> Boolean {
        override fun invoke(myListWishlistGroup: MyListProduct): Boolean {
            return myListWishlistGroup.isEnabled
        }
    }

    /**
     * Builds the group list in two passes: free-text items first, then products, dropping every
     * item whose isDeleted is true. For example, two free-text items with one deleted and three
     * undeleted products give four groups: one free-text group followed by three product groups.
     */
    private object UserResponseFreeTextMapper :
        (WishlistListsRequest) -> Single<List<MyListState>> {
        override fun invoke(requestList: WishlistListsRequest): Single<List<MyListState>> {
            return Observable.just(requestList.offlineFreeTextList)
                .onErrorReturn { ArrayList() }
                .flatMapIterable(ListToIterable)
                .filter(NotDeletedFilter)
                .flatMap(FreeTextToGroup)
                .toList()
                .flatMap { listOfflineGroupingModels ->
                    Observable.just(requestList.offlineProductsList)
                        .onErrorReturn { ArrayList() }
                        .flatMapIterable(ProductListToIterable)
                        .filter(ProductNotDeletedFilter)
                        .flatMap(ProductToGroup)
                        .toList()
                        .flatMap { myListOfflineGroupingModels ->
                            listOfflineGroupingModels.addAll(myListOfflineGroupingModels)
                            // The list from the first toList is extended in place with the product
                            // groups and then emitted, which keeps the free-text groups ahead of
                            // the products.
                            Single.just(listOfflineGroupingModels)
                        }
                }
        }

        /**
         * An identity function that lets flatMapIterable emit each free-text item.
         */
        private object ListToIterable : (List<MyListFreeTextItemModel>) -> Iterable<MyListFreeTextItemModel> {
            override fun invoke(freeTextEntryEntities: List<MyListFreeTextItemModel>): Iterable<MyListFreeTextItemModel> {
                return freeTextEntryEntities
            }
        }

        /**
         * Keeps only the free-text items that are not marked deleted.
         */
        private object NotDeletedFilter : (MyListFreeTextItemModel) -> Boolean {
            override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean {
                return !myListFreeTextItemModel.isDeleted
            }
        }

        /**
         * Wraps one free-text item in a new MyListState through setSelection.
         */
        private object FreeTextToGroup : (MyListFreeTextItemModel) -> Observable<MyListState> {
            override fun invoke(freeTextEntryEntity: MyListFreeTextItemModel): Observable<MyListState> {
                val group = MyListState()
                group.setSelection(freeTextEntryEntity)
                return Observable.just(group)
            }
        }

        /**
         * An identity function that lets flatMapIterable emit each product item.
         */
        private object ProductListToIterable :
            (List<MyListProductItemModel>) -> Iterable<MyListProductItemModel> {
            override fun invoke(offlineProductsList: List<MyListProductItemModel>): Iterable<MyListProductItemModel> {
                return offlineProductsList
            }
        }

        /**
         * Keeps only the product items that are not marked deleted.
         */
        private object ProductNotDeletedFilter : (MyListProductItemModel) -> Boolean {
            override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean {
                return !myListProductItemModel.isDeleted
            }
        }

        /**
         * Wraps one product item in a new MyListState through setDetail.
         */
        private object ProductToGroup : (MyListProductItemModel) -> Observable<MyListState> {
            override fun invoke(myListProductItemModel: MyListProductItemModel): Observable<MyListState> {
                val group = MyListState()
                group.setDetail(myListProductItemModel)
                return Observable.just(group)
            }
        }
    }

    /**
     * Unlike UserResponseFreeTextMapper, this applies no deleted filter, so every free-text entry
     * and product entry becomes a group. The free-text groups come first, then the product groups.
     */
    private object UserResponseFavMapper : (WishlistListsRequest) -> Single<List<WishlistEntryRequest>> {
        override fun invoke(requestList: WishlistListsRequest): Single<List<WishlistEntryRequest>> {
            return Observable.just(requestList.freeTextEntryEntities)
                .onErrorReturn { ArrayList() }
                .flatMapIterable(WishlistListToIterable)
                .flatMap(WishlistToFavGroup)
                .toList()
                .flatMap { myFavListGroupingModels ->
                    Observable.just(requestList.productList)
                        .onErrorReturn { ArrayList() }
                        .flatMapIterable(WishlistEntriesToIterable)
                        .flatMap(WishlistEntryToFavGroup)
                        .toList()
                        .flatMap { favListGroupingModels ->
                            myFavListGroupingModels.addAll(favListGroupingModels)
                            // The free-text group list is extended in place with the product
                            // groups and then emitted as the result.
                            Single.just(myFavListGroupingModels)
                        }
                }
        }

        /**
         * An identity function that lets flatMapIterable emit each FreeTextEntryEntity.
         */
        private object WishlistListToIterable : (List<FreeTextEntryEntity>) -> Iterable<FreeTextEntryEntity> {
            override fun invoke(freeTextEntryEntities: List<FreeTextEntryEntity>): Iterable<FreeTextEntryEntity> {
                return freeTextEntryEntities
            }
        }

        /**
         * Wraps one free-text entity in a new WishlistEntryRequest through setFreeTextEntryEntity.
         */
        private object WishlistToFavGroup : (FreeTextEntryEntity) -> Observable<WishlistEntryRequest> {
            override fun invoke(freeTextEntryEntity: FreeTextEntryEntity): Observable<WishlistEntryRequest> {
                val group = WishlistEntryRequest()
                group.setFreeTextEntryEntity(freeTextEntryEntity)
                return Observable.just(group)
            }
        }

        /**
         * An identity function that lets flatMapIterable emit each WishlistEntryEntity.
         */
        private object WishlistEntriesToIterable :
            (List<WishlistEntryEntity>) -> Iterable<WishlistEntryEntity> {
            override fun invoke(productList: List<WishlistEntryEntity>): Iterable<WishlistEntryEntity> {
                return productList
            }
        }

        /**
         * Wraps one product entry in a new WishlistEntryRequest through setWishlistEntryEntity.
         */
        private object WishlistEntryToFavGroup : (WishlistEntryEntity) -> Observable<WishlistEntryRequest> {
            override fun invoke(wishlistEntryEntity: WishlistEntryEntity): Observable<WishlistEntryRequest> {
                val group = WishlistEntryRequest()
                group.setWishlistEntryEntity(wishlistEntryEntity)
                return Observable.just(group)
            }
        }
    }
}
