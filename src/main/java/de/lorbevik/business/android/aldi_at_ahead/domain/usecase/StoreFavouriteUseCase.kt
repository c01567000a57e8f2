/*
 * Saves a store as the user's favourite through UserRegistrationRepository.registerUser. For a
 * logged-in user, it then updates the account through UserRepository.updateEmail, using the auth
 * state's email and the store id.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class StoreFavouriteUseCase @Inject constructor(
        private val favouriteStoreRepository: UserRegistrationRepository,
        private val userRepository: UserRepository,
        private val authRepository: LoginRepository
) : ParamCompletableUseCase<UpdateFavouriteStoreParameter> {
    override fun executeWith(store: UpdateFavouriteStoreParameter): Completable {
        var registerUserCompletable = favouriteStoreRepository.registerUser(
                store.storeId,
                store.storeName,
                store.storeAddress,
                store.isoCode,
                store.streetLine,
                store.postalCode,
                store.town
        )
        // The login state is read with blockingGet when executeWith is called, not at
        // subscription. When it is true, the update is appended with andThen, so it runs only
        // after registration completes and is skipped if registration fails.
        if (authRepository.isLoggedIn().blockingGet()) {
            registerUserCompletable = registerUserCompletable
                    .andThen(authRepository.getAuthState().flatMapCompletable { authState ->
                        userRepository.updateEmail(authState.email, store.storeId)
                    })
        }
        return registerUserCompletable
    }
}
