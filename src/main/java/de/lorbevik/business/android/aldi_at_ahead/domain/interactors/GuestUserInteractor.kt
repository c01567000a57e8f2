/*
 * Supplies product listing, configuration and guest wish-list operations through the
 * ListingInteractor interface. Cart, favourite, guest-limit and offline-list use cases go to
 * BaseAppInteractor. The rest are kept here and assigned in the init block at the end. The
 * callback-style methods pass a use case, an optional input and callbacks to inherited runners
 * such as runSingle and runSingleWithInput. The timestamp and language getters instead block the
 * calling thread on a Single and cast its value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichSearchListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductListingViewMapper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

/**
 * The first six arguments are forwarded to BaseAppInteractor in a fixed order that must match its
 * constructor. The remaining parameters only reach this class through the init block.
 */
class GuestUserInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    retrieveProductSearchResults: ProductListUseCase,
    updateCartEntry: CartFilterUseCase,
    catalogProductViewMapper: ProductListingViewMapper,
    updateFavouriteUseCase: MyListItemUseCase,
    retrieveProductSortOptionAppConfig: AppConfigurationUseCase,
    updateGuestFavouriteLocalyUseCase: AddWishlistOfflineUseCase,
    getGuestFavouriteProductsUseCase: FavouriteListUseCase,
    getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase,
    refreshProductSearchResults: EnrichSearchListUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: StoreConfigTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
    retrieveAppConfiguration: LoadConfigurationUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
    isWishListWithInGuestLimitUseCase: WishlistCounterUseCase
) : BaseAppInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
), ListingInteractor {

    /**
     * These fields have no initializers, so Kotlin requires the init block to assign every one of
     * them before construction completes. In that block, this. selects the field where a parameter
     * has the same name.
     */
    private val retrieveProductSearchResults: ProductListUseCase
    private val catalogProductViewMapper: ProductListingViewMapper
    private val sortOptionAppConfig: AppConfigurationUseCase
    private val updateGuestFavouriteLocally: AddWishlistOfflineUseCase
    private val guestFavouriteProducts: FavouriteListUseCase
    private val refreshProductSearchResults: EnrichSearchListUseCase
    private val appConfiguration: LoadConfigurationUseCase


    override fun <T: Any?> requestMapped(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<MutableMap<String, String>, T>
    ) {
    }

    /**
     * The request goes to the ProductListUseCase through runSingleWithInputMapped.
     * ProductListingViewMapper.map is supplied as the mapping step, and its ProductListViewModel
     * output is what onSuccess receives.
     */
    override fun loadFilteredList(
        arg: OnSaleProductsRequest,
        onSuccess: Consumer<ProductListViewModel>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInputMapped(
            retrieveProductSearchResults,
            arg,
            onSuccess,
            onError,
            catalogProductViewMapper::map
        )
    }

    /**
     * The LoadConfigurationUseCase is run with an empty string as its input. Its
     * AppConfigurationModel reaches onSuccess unmapped.
     */
    override fun loadConfiguration(
        onSuccess: Consumer<AppConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInput(appConfiguration, "", onSuccess, onError)
    }

    /**
     * The names cross over: getLastUpdateTime yields the rate-app timestamp through getListId,
     * while getCacheTime yields the app-update timestamp through getUpdateId. Both block like
     * those methods.
     */
    override fun getLastUpdateTime(): Long =
        getListId()
    override fun getCacheTime(): Long =
        getUpdateId()

    /**
     * Runs the AddWishlistOfflineUseCase with the MyListManager through runUseCase. Success is
     * reported through an Action, so no value is returned.
     */
    override fun addItem(arg: MyListManager, onSuccess: Action, onError: Consumer<Throwable>) {
        runUseCase(updateGuestFavouriteLocally, arg, onSuccess, onError)
    }



    override fun fetchConfiguration(
        onSuccess: Consumer<AppConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
    }

    /**
     * An expression body, so this returns whatever runSingle returns. The sort configuration comes
     * from the AppConfigurationUseCase with no input.
     */
    override fun loadSettings(
        onSuccess: Consumer<ProductSortConfigurationModel>,
        onError: Consumer<Throwable>
    ) = runSingle(sortOptionAppConfig,onSuccess,onError)

    /**
     * The EnrichSearchListUseCase takes the request view model and delivers the same type to
     * onSuccess.
     */
    override fun updateListing(
        arg: ProductRequestViewModel,
        onSuccess: Consumer<ProductRequestViewModel>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInput(refreshProductSearchResults, arg, onSuccess, onError)
    }

    /**
     * blockingGet waits on the calling thread until the Single succeeds and rethrows its error if
     * it fails. The as Long cast throws if the value is null or is not a Long. The same applies to
     * getUpdateId below.
     */
    override fun getListId(): Long =
        rateAppTimeStamp.execute().blockingGet() as Long

    override fun getUpdateId(): Long =
        appUpdateTimeStamp.execute().blockingGet() as Long

    override fun clearListing() {
        resetRateAppTimestamp.execute()
    }

    /**
     * Returns the value of the GetLanguageSelectionUseCase cast to String, blocking as getListId
     * does. A null or non-String value makes the cast throw.
     */
    override fun getStoreId(): String =
        retrieveSelectedLanguage.execute().blockingGet() as String


    /**
     * Besides this class's own fields, this also assigns appUpdateTimeStamp,
     * resetRateAppTimestamp, rateAppTimeStamp and retrieveSelectedLanguage. These are read by
     * getUpdateId, clearListing, getListId and getStoreId.
     */
    init {
        this.appUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.rateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguage = retrieveSelectedLanguageUseCase
        this.retrieveProductSearchResults = retrieveProductSearchResults
        this.catalogProductViewMapper = catalogProductViewMapper
        this.sortOptionAppConfig = retrieveProductSortOptionAppConfig
        this.updateGuestFavouriteLocally = updateGuestFavouriteLocalyUseCase
        this.guestFavouriteProducts = getGuestFavouriteProductsUseCase
        this.refreshProductSearchResults = refreshProductSearchResults
        this.appConfiguration = retrieveAppConfiguration
    }
}
