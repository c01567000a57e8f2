/*
 * Serves the my-list screens by handing each request to one injected use case through run helpers
 * inherited from BaseAppInteractor, then reporting back through RxJava Action or Consumer
 * callbacks. The mapped methods take a Function that turns the use case's domain list into the
 * caller's item type before onSuccess receives it. Of the constructor arguments, six go to the
 * base constructor, three are written into inherited properties in init, and the other fifteen are
 * kept in private fields. The overrides at the end read single values with blockingGet, so they
 * hold the calling thread until the value arrives.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFlags
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetShortUrlsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteProductsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.ClearMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteFavouriteUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FreeTextEntriesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.shoppinglist.SaveShoppingListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.shorturl.ShortUrl as ShortUrlViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

/**
 * The MyListItemUseCase argument only reaches the base constructor: unlike CartInteractor, this
 * class keeps no field of its own for it.
 */
class MyListInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    addToShoppingList: SaveShoppingListUseCase,
    checkIsTooltipShownUseCase: IsTooltipShownUseCase,
    retrieveShortUrlListUseCase: GetShortUrlsUseCase,
    updateCartEntry: CartFilterUseCase,
    updateFavouriteUseCase: MyListItemUseCase,
    updateLocalGuestWishListProductsUseCase: AddWishlistOfflineUseCase,
    appUpdateTimeStamp: GetFirstLongConfigUseCase,
    rateAppTimestamp: StoreConfigTimeUseCase,
    appTimeStamp: GetSecondLongConfigUseCase,
    retriveAppConfiguration: LoadConfigurationUseCase,
    getMyListItemsUseCase: GetMyListItemsUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
    fetchMyListProductsUseCase: FavouriteProductsUseCase,
    retrieveProductSortOptionAppConfig: AppConfigurationUseCase,
    getGuestFreeTextItemsUseCase: FreeTextEntriesUseCase,
    deleteAllMyListUseCase: ClearMyListUseCase,
    updateMyListCountUseCase: DeleteFavouriteUseCase,
    isWishListWithInGuestLimitUseCase: WishlistCounterUseCase,
    updateMyListItemsUseCase: SyncMyListUseCase,
    getGuestMyListItemModel: GuestMyListUseCase,
    getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase,
    deleteMyListEntriesUseCase: UpdateMyListUseCase
) : BaseAppInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
) {

    companion object

    private val addToShoppingList: SaveShoppingListUseCase = addToShoppingList
    private val checkIsTooltipShownUseCase: IsTooltipShownUseCase = checkIsTooltipShownUseCase
    private val retrieveShortUrlListUseCase: GetShortUrlsUseCase = retrieveShortUrlListUseCase
    private val updateLocalGuestWishListProductsUseCase: AddWishlistOfflineUseCase = updateLocalGuestWishListProductsUseCase
    /**
     * These two are private to this class, separate from the inherited rateAppTimeStamp that
     * CartInteractor sets. getListId reads appTimeStamp from here.
     */
    private val rateAppTimestamp: StoreConfigTimeUseCase = rateAppTimestamp
    private val appTimeStamp: GetSecondLongConfigUseCase = appTimeStamp
    private val retriveAppConfiguration: LoadConfigurationUseCase = retriveAppConfiguration
    private val getMyListItemsUseCase: GetMyListItemsUseCase = getMyListItemsUseCase
    private val fetchMyListProductsUseCase: FavouriteProductsUseCase = fetchMyListProductsUseCase
    private val retrieveProductSortOptionAppConfig: AppConfigurationUseCase = retrieveProductSortOptionAppConfig
    private val getGuestFreeTextItemsUseCase: FreeTextEntriesUseCase = getGuestFreeTextItemsUseCase
    private val deleteAllMyListUseCase: ClearMyListUseCase = deleteAllMyListUseCase
    private val updateMyListItemsUseCase: SyncMyListUseCase = updateMyListItemsUseCase
    private val getGuestMyListItemModel: GuestMyListUseCase = getGuestMyListItemModel
    private val deleteMyListEntriesUseCase: UpdateMyListUseCase = deleteMyListEntriesUseCase

    /**
     * These three are assigned to inherited properties rather than declared here. getStoreId reads
     * retrieveSelectedLanguage, so it has to be set here before getStoreId is ever called.
     */
    init {
        this.appUpdateTimeStamp = appUpdateTimeStamp
        this.retrieveSelectedLanguage = retrieveSelectedLanguageUseCase
        this.updateMyListCountUseCase = updateMyListCountUseCase
    }

    /**
     * The caller supplies the String that is passed to LoadConfigurationUseCase.
     */
    fun getAppConfiguration(
        data: String, onSuccess: Consumer<AppConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInput(retriveAppConfiguration, data, onSuccess, onError)
    }

    /**
     * The return only passes on the helper's Unit result; completion is reported through onSuccess
     * alone.
     */
    fun deleteAllMyList(onSuccess: Action, onError: Consumer<Throwable>) {
        return runNoArgUseCase(deleteAllMyListUseCase, onSuccess, onError)
    }

    /**
     * Sends the MyListGroup to UpdateMyListUseCase. updateMyListItems sends the same kind of
     * request to SyncMyListUseCase, so the two methods differ only in the use case they run.
     */
    fun deleteMyListEntries(
        updateMyListRequestModel: MyListGroup, onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        runUseCase(deleteMyListEntriesUseCase, updateMyListRequestModel, onSuccess, onError)
    }

    fun updateMyListItems(
        updateMyListRequestModel: MyListGroup, onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        runUseCase(updateMyListItemsUseCase, updateMyListRequestModel, onSuccess, onError)
    }

    /**
     * MyListFlags is the only input. The whole MyListProduct list is passed to transformation in
     * one call, so the list that onSuccess receives is whatever transformation returns.
     */
    fun <T> getMyListItems(
        myListOfflineItemsRequestParameter: MyListFlags,transformation: Function<List<MyListProduct>, List<T>>,
        onSuccess: Consumer<List<T>>, onError: Consumer<Throwable>

    ) {
        runSingleWithInputMapped(
            getMyListItemsUseCase,
            myListOfflineItemsRequestParameter,
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * Runs the same use case type as CartInteractor.updateGuestMyList, here through its own field.
     */
    fun updateLocalGuestWishList(
        arg: MyListManager,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        runUseCase(updateLocalGuestWishListProductsUseCase, arg, onSuccess, onError)
    }


    /**
     * All productIds go into one ProductListRequest, so every id is sent in a single call. The
     * domain ShortUrl list is mapped to the view-model ShortUrl, which is imported as
     * ShortUrlViewModel because both types share the simple name ShortUrl.
     */
    fun getShortUrls(
        productIds: List<String>,
        transformation: Function<List<ShortUrl>, List<ShortUrlViewModel>>,
        onSuccess: Consumer<List<ShortUrlViewModel>>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInputMapped(
            retrieveShortUrlListUseCase, ProductListRequest(productIds), onSuccess, onError,
            transformation
        )
    }

    /**
     * Works like getMyListItems, but the input is the refresh flag and the use case is the
     * GuestMyListUseCase held in getGuestMyListItemModel.
     */
    fun <T> getGuestMyListItems(
        refresh: Boolean,
        transformation: Function<List<MyListProduct>, List<T>>, onSuccess: Consumer<List<T>>, onError: Consumer<Throwable>

    ) {
        runSingleWithInputMapped(getGuestMyListItemModel, refresh, onSuccess, onError, transformation)
    }


    override fun clearListing() {
        rateAppTimestamp.execute()
    }

    override fun getListId(): Long {
        // Reads this class's own GetSecondLongConfigUseCase, the same use case type that
        // CartInteractor reads for this override. The call blocks, and the as Long cast throws if
        // the value is not a Long.
        return appTimeStamp.execute().blockingGet() as Long
    }

    override fun getUpdateId(): Long {
        // Reads the inherited appUpdateTimeStamp, which init sets from the constructor parameter
        // of the same name.
        return appUpdateTimeStamp.execute().blockingGet() as Long
    }

    /**
     * Blocks the calling thread until the language selection use case emits its String.
     */
    override fun getStoreId(): String =
        retrieveSelectedLanguage.execute().blockingGet()
}
