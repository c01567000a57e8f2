/*
 * Builds the navigation menu data and runs the account-related use cases behind it. Most methods
 * pass an injected use case and the caller's callbacks to helpers inherited from
 * AppSettingsInteractor, with a transformation turning the domain result into what the caller
 * needs. loadNavigationModels works differently: it blocks the calling thread, reads the login
 * state first and then the app configuration. The configuration's navigation entries then pass
 * through the nested appender, flattener and login filter before the caller's transformation is
 * applied.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountViewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetUserUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * This class is the [NavigationMenuInteractor] which extends the [AppSettingsInteractor] class.
 */
class NavigationMenuInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val retrieveConfigurationUseCase: GetAppConfigurationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val userDataUseCase: UserFetchUseCase,
    private val checkLoggedUseCase: IsAuthenticatedUseCase,
    private val moreScreenHeaderUseCase: GetUserUseCase,
    private val retrieveAuthUseCase: GetAuthUseCase,
    private val userCartUseCase: GetCartWithFavouritesUseCase
) : AppSettingsInteractor(
    schedulerProvider,
    disposables
) {

    /**
     * Returns the configuration's navigation list, first appending a debug entry built from
     * NavigationTab.DEBUG when BooleanConstants.TRUE is false. The entry is added in place to the
     * model's own list, so the configuration object keeps it afterwards.
     */
    private object DebugConfigurationAppender {
        operator fun invoke(
            configurationModel: AppConfigurationModel
        ): List<ConfigurationDetails> {
            if (!BooleanConstants.TRUE) {
                with(NavigationTab.DEBUG) {
                    val navigationItem =
                        ConfigurationDetails(
                            key,
                            "Debug",
                            link,
                            "",
                            false,
                            "",
                            null
                        )
                    (configurationModel.navigationModelsList as MutableList<ConfigurationDetails>).add(
                        navigationItem
                    )
                }
            }
            return configurationModel.navigationModelsList
        }
    }

    private object NavigationModelFlattener {
        operator fun invoke(navigationModels: List<ConfigurationDetails>): ObservableSource<out ConfigurationDetails> {
            return Observable.fromIterable(navigationModels)
        }
    }

    /**
     * Runs synchronously, so it must not be called where blocking is not allowed. The login state
     * is read before the configuration, and the filter uses that snapshot. The first five
     * flattened entries are dropped: with eight entries, only the sixth to eighth reach the
     * filter. Any error from the configuration up to toList yields an empty list, which still goes
     * through transformation. Errors from the login check or from transformation itself are thrown
     * to the caller.
     */
    fun <T> loadNavigationModels(transformation: Function<List<ConfigurationDetails>, T>): T {
        val isLogged = checkLoggedUseCase.execute().blockingGet()
        return retrieveConfigurationUseCase.execute()
            .map(DebugConfigurationAppender::invoke)
            .flatMapObservable(NavigationModelFlattener::invoke)
            .skip(5)
            .filter(LoggedInNavigationFilter(isLogged)::invoke)
            .toList()
            .onErrorReturnItem(emptyList())
            .map(transformation)
            .blockingGet()
    }

    fun logout(
        onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action
    ) {
        // Passes doFinally to the base helper together with the success and error callbacks. The
        // outcome is reported only through these callbacks.
        runNoArgUseCaseFinally(logoutUseCase, onSuccess, onError, doFinally)
    }

    fun loadMoreScreenHeader(
        transformation: Function<UserProfileModel, ItemKeyValue>,
        onSuccess: Consumer<ItemKeyValue>,
        onError: Consumer<Throwable>
    ) = runSingleMapped(moreScreenHeaderUseCase, onSuccess, onError, transformation)

    /**
     * Runs the use case exposed by the loadUserData property, which resolves to the injected
     * userDataUseCase.
     */
    fun loadUserData(
        onSuccess: Consumer<UserProfileModel>,
        onError: Consumer<Throwable>
    ) = runSingle(
        loadUserData,
        onSuccess,
        onError
    )

    fun <T> retrieveAuth(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<AuthUser, T>,
        doFinally: Action
    ) = runSingleMappedFinally(retrieveAuthUseCase, onSuccess, onError, transformation, doFinally)

    /**
     * isLogged is the input handed to the cart use case. The returned summary is mapped by
     * transformation before it reaches onSuccess.
     */
    fun <T> retrieveUserCart(
        isLogged: Boolean,
        transformation: Function<CartSummary, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) = runSingleWithInputMapped(userCartUseCase, isLogged, onSuccess, onError, transformation)

    fun retrieveConfiguration(
        onSuccess: Consumer<AccountViewModel>,
        onError: Consumer<Throwable>,
        transformation: Function<AppConfigurationModel, AccountViewModel>
    ) {
        runSingleMapped(retrieveConfigurationUseCase, onSuccess, onError, transformation)
    }

    /**
     * Always reads back the injected userDataUseCase; assigning to this property has no effect.
     */
    override var loadUserData: UserFetchUseCase
        get() = userDataUseCase
        set(value) = Unit

    private class LoggedInNavigationFilter(
        private val isLogged: Boolean
    ) {

        /**
         * Keeps every entry for a logged-in user. For a user who is not logged in, it drops
         * entries whose code is in TextFormatUtils.ACCOUNT_PAGE_KEYS, so such a user gets no
         * account-page items.
         */
        operator fun invoke(navigationModel: ConfigurationDetails): Boolean {
            return isLogged || !TextFormatUtils.ACCOUNT_PAGE_KEYS.contains(navigationModel.code)
        }
    }

    companion object

}
