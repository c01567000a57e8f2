/*
 * Runs the domain calls of the login flow: the credential login itself, plus profile, cart,
 * my-list, guest favourites and configuration loads. Each method forwards one use case and its
 * callbacks to an AppSettingsInteractor helper and returns nothing, so every result reaches the
 * caller through a callback. Login failures are translated into LoginError values before the
 * caller sees them: a ServerException's first error detail is matched by HTTP status and message,
 * and anything else becomes GENERIC. loadMyList emits a MassiveMyListRequest, which is the type
 * mergeMyList takes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginCredentials
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RepositoryCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import javax.inject.Inject

class LoginInteractor3 @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val loginUseCase: LoginUseCase,
    private val getUserData: GetUserProfileUseCase,
    private val updateLocalizableConfiguration: ResetConfigurationUseCase,
    private val updateGuestFavouriteLocalyUseCase: SyncFavouritesUseCase,
    private val getCart: RepositoryCompletableUseCase,
    private val getCartGuid: CartNotEmptyUseCase,
    private val retriveAppConfiguration: LoadConfigurationUseCase,
    private val getMyListMergeRequestUseCase: GetMyListUseCase,
    private val updateGuestToLoginMyListUseCase: MergeMyListUseCase
) : AppSettingsInteractor(schedulerProvider, disposables) {

    fun login(email: String, secret: String, onSuccess: Action, onError: Consumer<LoginError>) {
        // The third LoginCredentials argument is fixed to false. The lambda replaces the plain
        // error consumer so that every Throwable is turned into a LoginError by mapLoginError.
        runUseCase(loginUseCase, LoginCredentials(email, secret, false), onSuccess) { mapLoginError(onError, it) }
    }

    fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        runNoArgUseCase(this.updateLocalizableConfiguration, onComplete, onError)
    }

    fun loadMyList(onSuccess: Consumer<MassiveMyListRequest>, onError: Consumer<Throwable>) {
        runSingle(getMyListMergeRequestUseCase, onSuccess, onError)
    }

    fun mergeMyList(mergeMyListRequestModel: MassiveMyListRequest, onSuccess: Action, onError: Consumer<Throwable>) {
        // Sends the given MassiveMyListRequest, such as one emitted by loadMyList, as the input to
        // the merge use case.
        runUseCase(updateGuestToLoginMyListUseCase, mergeMyListRequestModel, onSuccess, onError)
    }

    fun updateGuestFavouriteLocally(onSuccess: Action, onError: Consumer<Throwable>) {
        runNoArgUseCase(updateGuestFavouriteLocalyUseCase, onSuccess, onError)
    }

    fun loadUserData(onSuccess: Consumer<UserProfileModel>, onError: Consumer<Throwable>) {
        runSingle(getUserData, onSuccess, onError)
    }

    fun loadCart(cartGuid: String, onSuccess: Action, onError: Consumer<Throwable>) {
        // cartGuid is passed unchanged as the input to the repository use case, and success
        // carries no value.
        runUseCase(getCart, cartGuid, onSuccess, onError)
    }

    fun loadCartGuid(onSuccess: Consumer<CartSummary>, onError: Consumer<Throwable>) {
        runSingle(getCartGuid, onSuccess, onError)
    }

    fun loadAppConfiguration(onSuccess: Consumer<AppConfigurationModel>, onError: Consumer<Throwable>) {
        // Unlike the other loaders this uses runSingleWithInput, with an empty string always
        // passed as the input.
        runSingleWithInput(retriveAppConfiguration, "", onSuccess, onError)
    }

    // Maps a server error to a login error; anything else is reported as GENERIC.
    private fun mapLoginError(onError: Consumer<LoginError>, error: Throwable) {
        // Only the code and message of an ErrorDetail are used, and only from the first element of
        // errors.
        val mapper: (ServerException.ErrorDetail) -> LoginError = { LoginError.parseReason(it.message, it.code) }
        // When a ServerException's errors list is empty, findFirst yields nothing and orElse falls
        // back to GENERIC.
        onError.accept(
            if (error is ServerException)
                Stream.of(error.errors).findFirst()
                    .map(mapper)
                    .orElse(LoginError.GENERIC)
            else
                LoginError.GENERIC
        )
    }

    /**
     * reason holds the text that server messages are matched against, ignoring case.
     */
    enum class LoginError(private val reason: String) {
        GENERIC("Generic"),
        BAD_CREDENTIALS("Bad credentials"),
        ACCOUNT_LOCKED("User account is locked"),
        USER_IS_DISABLED("User is disabled"),
        MAINTENANCEMODE("User is maintenance mode");

        companion object {
            /**
             * The status check takes precedence, and a non-empty message suppresses the 400 check.
             * For example, (any message, 503) gives MAINTENANCEMODE, ("user account is locked",
             * 400) gives ACCOUNT_LOCKED, ("", 400) gives BAD_CREDENTIALS, and ("Timeout", 400)
             * gives GENERIC.
             */
            fun parseReason(message: String, statusCode: Int): LoginError {
                if (statusCode == HTTP_UNAVAILABLE) {
                    return MAINTENANCEMODE
                }
                if (message.isNotEmpty()) {
                    // values() includes GENERIC and MAINTENANCEMODE, so the message "User is
                    // maintenance mode" maps to MAINTENANCEMODE even without a 503 status.
                    LoginError.values().forEach { error ->
                        if (error.reason.equals(message, ignoreCase = true)) {
                            return error
                        }
                    }
                } else if (statusCode == HTTP_BAD_REQUEST) {
                    return BAD_CREDENTIALS
                }
                // Reached for an unmatched non-empty message, or for an empty message whose status
                // is neither 503 nor 400.
                return GENERIC
            }
        }
    }
}
