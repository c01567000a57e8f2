/*
 * Loads stores for a stock-check search and sets isSelected on each one by comparing its id with
 * the store id in the user profile; the list keeps the order the search returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.StoreRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class StoreListUseCase @Inject constructor(
        private val storesRepository: StoreRepository,
        private val favouriteStoreRepository: UserRegistrationRepository,
) : ParamSingleUseCase<RetrieveStockCheckStoreListParameter, List<StoreModel>> {

    override fun executeWith(parameter: RetrieveStockCheckStoreListParameter): Single<List<StoreModel>> {
        // blockingGet waits on the calling thread, and an error from userProfile is thrown from
        // executeWith instead of reaching the returned Single.
        val favoriteStore = favouriteStoreRepository.userProfile.blockingGet()
        return storesRepository.searchStores(parameter)
                .flatMapObservable { list: List<StoreModel> -> Observable.fromIterable(list) }
                .doOnNext { store: StoreModel -> store.isSelected = favoriteStore.storeId == store.id }
                .toList()
    }
}
