/*
 * Combines a blocking read of the user profile with the repository's stock-detail Single, setting
 * isSelected on the returned store by comparing ids.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.StoreRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the stock details of a store and marks whether it is the user's favourite store.
 */
class StoreStockDetailsUseCase @Inject constructor(
  private val storesRepository: StoreRepository,
  private val favouriteStoreRepository: UserRegistrationRepository
) : ParamSingleUseCase<RetrieveStockCheckStoreDetailsParameter, StoreModel> {

  override fun executeWith(parameter: RetrieveStockCheckStoreDetailsParameter): Single<StoreModel> {
    // Blocks the calling thread when executeWith runs, before subscription. A profile of another
    // type throws ClassCastException.
    val favouriteStore = favouriteStoreRepository.userProfile.blockingGet() as UserFavouriteStoreModel
    val storeStockDetails = storesRepository.getStoreStockDetails(parameter.productId, parameter.storeId)
    // apply changes and returns the same StoreModel instance. isSelected is always written and is
    // true only when the ids match: with favourite id 7, store 7 gives true and store 9 gives
    // false.
    val result = storeStockDetails.map { storeModel ->
      storeModel.apply { isSelected = favouriteStore.storeId == storeModel.id }
    }

    return result
  }
}
