/*
 * Wraps store-related use cases behind callback methods on top of AppSettingsInteractor. These
 * cover the user's favourite store, store details, store filter configuration and app
 * configuration. Each method picks one use case and hands it, with an optional input, to a
 * base-class run helper that reports through the caller's onSuccess/onComplete or onError. Setting
 * and clearing the favourite store share one use case and differ only in the parameter object they
 * build.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreFavouriteUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserAccountFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

/**
 * Two of the seven arguments go to AppSettingsInteractor. The five use cases are copied into
 * private fields because plain constructor parameters are not visible in method bodies.
 */
class StoreInteractorImpl @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    getUserFavouriteStore: UserAccountFetchUseCase,
    retrieveStoreDetails: GetStoreDetailsUseCase,
    updateFavouriteStore: StoreFavouriteUseCase,
    remoteConfiguration: GetConfigurationUseCase,
    retrieveAppConfiguration: LoadConfigurationUseCase,
) : AppSettingsInteractor(schedulerProvider, disposables) {

    private val userFavouriteStoreUseCase = getUserFavouriteStore
    private val storeDetailsUseCase = retrieveStoreDetails
    private val updateFavouriteStoreUseCase = updateFavouriteStore
    private val remoteConfigurationUseCase = remoteConfiguration
    private val appConfigurationUseCase = retrieveAppConfiguration

    fun loadAppConfigurationData(
        data: String,
        onSuccess: Consumer<AppConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        // The input string comes from the caller and is passed through unchanged, unlike the
        // catalog interactor's fixed empty input.
        runSingleWithInput(appConfigurationUseCase, data,
            onSuccess,
            onError)
    }

    fun clearFavouriteStore(onComplete: Action, onError: Consumer<Throwable>) {
        // Uses the same use case as updateFavouriteStore, called with positional empty strings for
        // id, name and address rather than a separate removal use case.
        runUseCase(updateFavouriteStoreUseCase,
            UpdateFavouriteStoreParameter("", "", ""),
            onComplete,
            onError
        )
    }

    fun loadRemoteConfiguration(
        onSuccess: Consumer<StoreFilterConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        // No-input run helper; despite the method name, the result is a
        // StoreFilterConfigurationModel.
        runSingle(remoteConfigurationUseCase, onSuccess, onError)
    }

    fun loadUserFavouriteStore(onSuccess: Consumer<UserFavouriteStoreModel>, onError: Consumer<Throwable>) {
        runSingle(userFavouriteStoreUseCase, onSuccess, onError)
    }

    /**
     * Callers supply the transformation from StoreModel to T. This method takes it before the
     * callbacks, while runSingleWithInputMapped takes it last, so the arguments are reordered in
     * the call below.
     */
    fun <T : Any> loadStoreDetails(
        storeId: String,
        transformation: Function<StoreModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInputMapped(storeDetailsUseCase, storeId, onSuccess, onError, transformation)
    }

    fun updateFavouriteStore(
        storeId: String,
        storeName: String,
        storeAddress: String,
        onComplete: Action,
        onError: Consumer<Throwable>
    ) {
        // All three fields are Strings, so named arguments keep id, name and address from being
        // silently swapped.
        runUseCase(updateFavouriteStoreUseCase,
            UpdateFavouriteStoreParameter(
                storeId = storeId,
                storeName = storeName,
                storeAddress = storeAddress
            ),
            onComplete,
            onError
        )
    }

    companion object {
    }
}
