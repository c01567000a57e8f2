/*
 * Exposes store, stock-check and configuration operations to the presentation layer as
 * callback-style methods. Each loader wraps its arguments in the input its use case expects, then
 * passes the use case, that input, the success and error consumers and an optional transformation
 * to helpers inherited from AppSettingsInteractor. Location searches fill in a radius when the
 * caller passes an empty one, and favouriting builds its parameter either from a store view model
 * or from blank values. The timestamp getters block the calling thread, and resetRateApp calls its
 * use case directly, with no callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MapConfigurationsEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetMapConfigurationsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoadFavouriteStoresUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreFavouriteUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreStockDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

/**
 * Only schedulerProvider and disposables go to the superclass; every use case is a private
 * property used by exactly one method.
 */
class StoreInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val retrieveStoreList: LoadFavouriteStoresUseCase,
    private val retrieveStoreDetails: GetStoreDetailsUseCase,
    private val updateFavouriteStore: StoreFavouriteUseCase,
    private val filterStores: StoreFilterUseCase,
    private val remoteConfiguration: GetConfigurationUseCase,
    private val radiusRemoteConfiguration: GetMapConfigurationsUseCase,
    private val retrieveStoreStockList: StoreListUseCase,
    private val retrieveStoreStockDetails: StoreStockDetailsUseCase,
    private val retrieveAppConfiguration: LoadConfigurationUseCase,
    private val getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    private val resetRateAppTimestamp: StoreConfigTimeUseCase,
    private val getRateAppTimeStamp: GetSecondLongConfigUseCase
) : AppSettingsInteractor(schedulerProvider, disposables) {

    fun <T> loadFilteredStores(
        filters: List<String>,
        transformation: Function<List<StoreModel>, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        // toMutableList builds a new list, so the use case receives a mutable copy and the
        // caller's list is not the object handed on; an empty filter list becomes an empty mutable
        // list.
        runSingleWithInputMapped(
            filterStores,
            filters.toMutableList(),
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * The string is passed unchanged as the use case input, and the AppConfigurationModel reaches
     * onSuccess untransformed.
     */
    fun loadAppConfiguration(data: String, onSuccess: Consumer<AppConfigurationModel>, onError: Consumer<Throwable>) {
        runSingleWithInput(retrieveAppConfiguration, data, onSuccess, onError)
    }

    /**
     * Takes no input; the map configuration entity is delivered as is.
     */
    fun loadRadiusConfiguration(
        onSuccess: Consumer<MapConfigurationsEntity>,
        onError: Consumer<Throwable>
    ) {
        runSingle(radiusRemoteConfiguration, onSuccess, onError)
    }

    /**
     * Same pattern as loadRadiusConfiguration, but for the store filter configuration.
     */
    fun loadRemoteConfiguration(onSuccess: Consumer<StoreFilterConfigurationModel>, onError: Consumer<Throwable>) {
        runSingle(remoteConfiguration, onSuccess, onError)
    }

    /**
     * Loads the Details of the desired Store
     *
     * @param storeId the ID of the desired store
     * @param transformation conversion function applied to the loaded store
     * @param onSuccess receives the transformed store details
     * @param onError returns any error that has occurred
     */
    fun <T> loadStoreDetails(
        storeId: String,
        transformation: Function<StoreModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInputMapped(
            retrieveStoreDetails,
            storeId,
            onSuccess,
            onError,
            transformation
        )
    }

    fun <T> loadStockCheckStoreDetails(
        retrieveStockCheckStoreDetailsParameter: RetrieveStockCheckStoreDetailsParameter,
        transformation: Function<StoreModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        // The parameter object is passed through unchanged; only the resulting StoreModel is
        // transformed.
        runSingleWithInputMapped(retrieveStoreStockDetails, retrieveStockCheckStoreDetailsParameter, onSuccess, onError, transformation)
    }

    fun <T> loadStoresByLocation(
        latitude: Double,
        longitude: Double,
        productId: String,
        radius: String,
        transformation: Function<List<StoreModel>, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        // Only an empty radius is replaced: "" becomes "10000", "500" stays "500", and a blank
        // string such as " " is passed on unchanged.
        val params = RetrieveStoreListParameter(
            latitude,
            longitude,
            productId,
            if ("" == radius) "10000" else radius
        )
        // The result list goes to LoadFavouriteStoresUseCase's caller through the transformation
        // before onSuccess.
        runSingleWithInputMapped(
            retrieveStoreList,
            params,
            onSuccess,
            onError,
            transformation
        )
    }

    fun <T> loadStockStoresByLocation(
        latitude: Double,
        longitude: Double,
        productId: String,
        radius: String,
        transformation: Function<List<StoreModel>, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ){
        // Applies the same empty-radius default as loadStoresByLocation, but builds the
        // stock-check parameter type.
        val params = RetrieveStockCheckStoreListParameter(
            latitude,
            longitude,
            productId,
            if ("" == radius) "10000" else radius
        )
        // Uses the stock-check store list use case, so the same coordinates and product can return
        // a different store list than loadStoresByLocation.
        runSingleWithInputMapped(
            retrieveStoreStockList,
            params,
            onSuccess,
            onError,
            transformation
        )

    }

    fun updateFavouriteStore(
        storeDetailsViewModel: StoreDetailViewModel,
        onComplete: Action,
        onError: Consumer<Throwable>,
        isFavourite: Boolean
    ) {
        // When isFavourite is false, every field is an empty string and the view model is not
        // read; when true, the first four fields come from the view model and the last three from
        // its storeEntity via toString.
        val params = UpdateFavouriteStoreParameter(
            storeId = if (isFavourite) storeDetailsViewModel.id else "",
            storeName = if (isFavourite) storeDetailsViewModel.name else "",
            storeAddress = if (isFavourite) storeDetailsViewModel.address else "",
            isoCode = if (isFavourite) storeDetailsViewModel.isoCode else "",
            streetLine = if (isFavourite) storeDetailsViewModel.storeEntity?.line1.toString() else "",
            postalCode = if (isFavourite) storeDetailsViewModel.storeEntity?.postalCode.toString() else "",
            town = if (isFavourite) storeDetailsViewModel.storeEntity?.town.toString() else ""
        )
        // Completion carries no value; success is reported only through onComplete.
        runUseCase(updateFavouriteStore, params, onComplete, onError)
    }

    fun resetRateApp() {
        // Called directly on the calling thread; any return value of execute is discarded and no
        // callback reports the outcome.
        resetRateAppTimestamp.execute()
    }

    fun getRateAppTimeStamp(): Long {
        // blockingGet waits on the calling thread and throws any error of the use case to the
        // caller.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    fun getAppUpdateTimeStamp(): Long {
        // Blocks like getRateAppTimeStamp, but reads the app update timestamp from its own use
        // case.
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    companion object
}
