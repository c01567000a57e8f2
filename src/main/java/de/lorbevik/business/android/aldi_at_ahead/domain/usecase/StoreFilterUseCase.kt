/*
 * Returns all stores narrowed by service filters and an optional in-stock check, and marks the
 * user's favourite store as selected. The favourite store is fetched by blocking the calling
 * thread before the returned Single is built. With "InStock", all stores are also loaded and
 * filtered this way first.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StoreStockModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.StoreRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class StoreFilterUseCase @Inject constructor(
    private val storesRepository: StoreRepository,
    private val favouriteStoreRepository: UserRegistrationRepository
) : ParamSingleUseCase<MutableList<String>, List<StoreModel>> {

    /**
     * Removes "InStock" from the given list. Every other entry must be in a store's services
     * for the store to stay, so an empty list keeps all stores.
     */
    override fun executeWith(filters: MutableList<String>): Single<List<StoreModel>> {

        // Fetched eagerly, so an error here is thrown from executeWith instead of reaching the
        // returned Single.
        val userFavouriteStore: UserFavouriteStoreModel =
            favouriteStoreRepository.getUserProfile().blockingGet()
        var stores =
            storesRepository.getAllStores()
        if (filters.contains("InStock")) {
            stores = filterInStock(stores.blockingGet())
            // Removing the key changes the caller's list, so a second call with the same list
            // skips the stock check.
            filters.remove("InStock")
        }

        // For example, filters ["InStock", "X"] keep in-stock stores whose services include "X".
        // isSelected is set true only for the store whose id equals storeId and false for every
        // other kept store.
        return stores
            .flatMapObservable { stores -> Observable.fromIterable(stores) }
            .filter { store -> store.services.containsAll(filters) }
            .doOnNext { store -> store.isSelected = store.id == userFavouriteStore.storeId }
            .toList()
    }
    private fun filterInStock(stores: List<StoreModel>): Single<List<StoreModel>> {

        // Only ON_SALE and LOW_IN_STOCK count as in stock; any other status drops the store.
        val inStock: List<StoreModel> = stores.filter { store ->

            store.storeStockModel.stockLevelStatus == StoreStockModel.StockLevelStatus.ON_SALE ||
                    store.storeStockModel.stockLevelStatus == StoreStockModel.StockLevelStatus.LOW_IN_STOCK
        }
        return Single.just(inStock)
    }
}
