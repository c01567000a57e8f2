/*
 * Loads one store's details and marks the store as selected when it matches the store id in the
 * user's profile.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.StoreRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetStoreDetailsUseCase @Inject constructor(
        private val storesRepository: StoreRepository,
        private val favouriteStoreRepository: UserRegistrationRepository
) : ParamSingleUseCase<String, StoreModel> {
    override fun executeWith(storeId: String): Single<StoreModel> {
        // The profile is read with blockingGet as soon as executeWith is called, before the store
        // Single is subscribed, so the calling thread waits for it.
        val userFavouriteStore = favouriteStoreRepository.getUserProfile().blockingGet()
        return storesRepository.getStoreDetails(storeId).map { storeModel ->
            val isUserFavouriteStore = userFavouriteStore.storeId == storeModel.id
            // The same model instance is returned with isSelected set, which is true only when the
            // two ids are equal.
            storeModel.isSelected = isUserFavouriteStore
            storeModel
        }
    }
}
