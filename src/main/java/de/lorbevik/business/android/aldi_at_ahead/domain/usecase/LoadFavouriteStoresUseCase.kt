/*
 * Loads the store list for a parameter and marks, in place, the one store whose id matches the
 * user's favourite store id.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.StoreRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class LoadFavouriteStoresUseCase @Inject constructor(
  private val storesRepository: StoreRepository,
  private val favouriteStoreRepository: UserRegistrationRepository
) : ParamSingleUseCase<RetrieveStoreListParameter, List<StoreModel>> {

  override fun executeWith(parameter: RetrieveStoreListParameter): Single<List<StoreModel>> {
    // The profile is fetched by blocking when executeWith is called, before anything subscribes. A
    // profile that is not a UserFavouriteStoreModel throws ClassCastException here.
    val favouriteStore = favouriteStoreRepository.userProfile.blockingGet() as UserFavouriteStoreModel
    val stores = storesRepository.getStores(parameter)
    val storeItems = stores.flatMapObservable { Observable.fromIterable(it) }
    // Every store's isSelected is overwritten, and toList keeps the source order. With favourite
    // id 7 and stores 3, 7, 9, only the middle store is selected, and an empty list stays empty.
    return storeItems.doOnNext { store -> store.isSelected = (favouriteStore.storeId == store.id) }.toList()
  }
}
