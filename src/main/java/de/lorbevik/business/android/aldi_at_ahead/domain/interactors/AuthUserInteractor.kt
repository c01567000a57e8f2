/*
 * Exposes authentication, app configuration and user profile loading to callers through pairs of
 * callbacks. Each method hands its use case and callbacks to a run helper inherited from
 * AppSettingsInteractor, which is built with the scheduler provider and disposables. The Transform
 * and Mapped variants also pass a mapper, so callers receive their own type instead of the domain
 * model. getLanguageTag is the one synchronous call and reads the selected language directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Locale
import javax.inject.Inject

/**
 * loadUserData is declared override var, so it replaces a property declared in the base class and
 * can be reassigned after injection.
 */
class AuthUserInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val retrieveAuth: GetAuthUseCase,
    override var loadUserData: UserFetchUseCase,
    private val retrieveConfiguration: GetAppConfigurationUseCase,
    private val retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase
) : AppSettingsInteractor(schedulerProvider, disposables) {


    fun loadAuth(
        onSuccess: Consumer<AuthUser>,
        onError: Consumer<Throwable>
    ) = runSingle(retrieveAuth, onSuccess, onError)


    /**
     * The mapper receives AuthUser? and must therefore handle a null user. doFinally is forwarded
     * to the base helper together with the success and error callbacks.
     */
    fun <T> loadAuthWithTransform(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<AuthUser?, T>,
        doFinally: Action
    ) = runSingleMappedFinally(
        useCase = retrieveAuth,
        onSuccess = onSuccess,
        onError = onError,
        mapper = transformation,
        doFinally = doFinally
    )

    fun <T> loadConfiguration(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<AppConfigurationModel, T>
    ) = runSingleMapped(
        useCase = retrieveConfiguration,
        onSuccess = onSuccess,
        onError = onError,
        mapper = transformation
    )

    /**
     * The use case is read through loadUserData, the same property the constructor supplies to
     * the base class.
     */
    fun <T> loadUserProfile(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<UserProfileModel, T>
    ) = runSingleMapped(
        useCase = loadUserData,
        onSuccess = onSuccess,
        onError = onError,
        mapper = transformation
    )

    /**
     * Blocks the calling thread until the language Single emits, and the !! throws
     * NullPointerException if it yields null. The tag is lowercased with the locale parsed from
     * the tag itself, so "de-AT" gives "de-at".
     */
    fun getLanguageTag(): String {
        val language = retrieveSelectedLanguageUseCase.execute().blockingGet()!!
        val locale = Locale.forLanguageTag(language)
        return language.lowercase(locale)
    }
}
