/*
 * Loads carousel tiles, the cart, the home section configuration, categories and app configuration
 * through the runner helpers inherited from BaseAppInteractor. Each call takes a use case, its
 * input, a transformation where the caller wants its own type, and success and error callbacks.
 * Several other members read flags and stored values with blockingGet or blockingAwait, so they
 * hold the calling thread until the use case answers. init copies the constructor use cases not
 * handed to the base class into fields, including the inherited timestamp and language fields that
 * getListId, getUpdateId, getStoreId and clearListing use.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TileList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TilePage
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.GuestStatusRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RefreshCarouselUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.GetAnalyticsEventStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.GetAppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.SetAnalyticsEventStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetAemConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreBvAuthTokenUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class HomeInteractor @Inject constructor(
        schedulerProvider: SchedulerProvider,
        disposables: CompositeDisposable,
        retrieveHomeScreenConfigurationUseCase: HomeScreenUseCase,
        updateFavouriteUseCase: MyListItemUseCase,
        updateCartEntry: CartFilterUseCase,
        retrieveUserCart: GetCartWithFavouritesUseCase,
        updateBVAuthToken: StoreBvAuthTokenUseCase,
        getGuestFavouriteProductsUseCase: FavouriteListUseCase,
        updateGuestFavouriteLocalyUseCase: AddWishlistOfflineUseCase,
        checkThemeConfigEnabled: GetAemConfigFlagUseCase,
        retrieveCategoryUseCase: GetCategoryUseCase,
        retriveAppConfiguration: LoadConfigurationUseCase,
        getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
        resetRateAppTimestamp: StoreConfigTimeUseCase, getRateAppTimeStamp: GetSecondLongConfigUseCase,
        refreshHomeScreenCarousal:RefreshCarouselUseCase,
        retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
        isWishListWithInGuestLimitUseCase: WishlistCounterUseCase,
        getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase,
        retrieveFacebookEventUseCase: GetAnalyticsEventStatusUseCase,
        updateFacebookEventUseCase: SetAnalyticsEventStatusUseCase,
        retrieveFacebookSdkStatusUseCase: GetAppConfigurationUseCase
) : BaseAppInteractor(schedulerProvider, disposables, updateCartEntry, updateFavouriteUseCase, isWishListWithInGuestLimitUseCase, getGuestMyListOfflineUseCase) {

    /**
     * Held for the methods below and assigned only in init, since the matching constructor
     * arguments are plain parameters rather than properties.
     */
    private val homeScreenConfigurationUseCase: HomeScreenUseCase
    private val userCartUseCase: GetCartWithFavouritesUseCase
    private val bvAuthTokenUseCase: StoreBvAuthTokenUseCase
    private val guestFavouriteProductsUseCase: FavouriteListUseCase
    private val guestFavouriteLocallyUseCase: AddWishlistOfflineUseCase
    private val themeConfigUseCase: GetAemConfigFlagUseCase
    private val categoryUseCase: GetCategoryUseCase
    private val appConfigurationUseCase: LoadConfigurationUseCase
    /**
     * Declared var, though only init assigns it; getFacebookEventUseCase hands out this same
     * instance.
     */
    private var updateFacebookEventUseCase: SetAnalyticsEventStatusUseCase
    private val refreshCarousalUseCase: RefreshCarouselUseCase

    private val retrieveFacebookEventUseCase: GetAnalyticsEventStatusUseCase
    private val retrieveFacebookSdkStatusUseCase: GetAppConfigurationUseCase
    /**
     * Returns the Long from the inherited rateAppTimeStamp use case, which init sets from
     * getRateAppTimeStamp, and blocks until it arrives.
     */
    override fun getListId(): Long =
        rateAppTimeStamp.execute().blockingGet()
    /**
     * Same blocking read, from appUpdateTimeStamp, which init sets from getAppUpdateTimeStamp.
     */
    override fun getUpdateId(): Long =
        appUpdateTimeStamp.execute().blockingGet()

    /**
     * Blocks until the selected-language use case returns its String; an error from it is thrown
     * to the caller.
     */
    override fun getStoreId(): String =
        retrieveSelectedLanguage.execute().blockingGet()


    init {
        homeScreenConfigurationUseCase = retrieveHomeScreenConfigurationUseCase
        userCartUseCase = retrieveUserCart
        bvAuthTokenUseCase = updateBVAuthToken
        this.guestFavouriteProductsUseCase = getGuestFavouriteProductsUseCase
        this.guestFavouriteLocallyUseCase = updateGuestFavouriteLocalyUseCase
        this.themeConfigUseCase = checkThemeConfigEnabled
        this.categoryUseCase = retrieveCategoryUseCase
        this.appConfigurationUseCase = retriveAppConfiguration
        // The parameter has the same name as the field, so the this. qualifier is what targets the
        // property; a bare name would refer to the read-only parameter and fail to compile as an
        // assignment.
        this.updateFacebookEventUseCase = updateFacebookEventUseCase
        // appUpdateTimeStamp, resetRateAppTimestamp, rateAppTimeStamp and retrieveSelectedLanguage
        // are inherited fields read by the overrides above and by clearListing, so they must be
        // set here before any of those run.
        this.appUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.rateAppTimeStamp = getRateAppTimeStamp
        this.refreshCarousalUseCase = refreshHomeScreenCarousal
        this.retrieveSelectedLanguage = retrieveSelectedLanguageUseCase
        this.retrieveFacebookEventUseCase = retrieveFacebookEventUseCase
        this.retrieveFacebookSdkStatusUseCase = retrieveFacebookSdkStatusUseCase
    }


    /**
     * Runs refreshCarousalUseCase with the TilePage, and transformation maps the resulting
     * TileList to T before onSuccess.
     */
    fun <T> loadHomeScreen(homeParametersRequest: TilePage, onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<TileList, T>) {
        runSingleWithInputMapped(refreshCarousalUseCase,homeParametersRequest, onSuccess, onError, transformation)
    }

    /**
     * forceRefresh is the cart use case's input, and the CartSummary it yields is mapped to T.
     */
    fun <T> loadCart(forceRefresh: Boolean, transformation: Function<CartSummary, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
        runSingleWithInputMapped(userCartUseCase, forceRefresh, onSuccess, onError, transformation)
    }

    /**
     * Only the isGuest flag of the request reaches the use case, and the HomeSection it produces
     * is mapped to T.
     */
    fun <T> loadHomeScreenConfiguration(homeParametersRequest: GuestStatusRequest, onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<HomeSection, T>) {
        runSingleWithInputMapped(homeScreenConfigurationUseCase, homeParametersRequest.isGuest, onSuccess, onError, transformation)
    }

    /**
     * The whole CategoryRequest is the input, and the CategoryModel result is mapped to T.
     */
    fun <T> loadCategories(retrieveCategoryParameter: CategoryRequest, onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<CategoryModel, T>) {
        runSingleWithInputMapped(categoryUseCase, retrieveCategoryParameter, onSuccess, onError, transformation)
    }

    /**
     * A null token is skipped; otherwise the call blocks until the store completes. Any Exception,
     * including an error rethrown by blockingAwait, is logged at debug level and swallowed, so the
     * caller never learns whether storing succeeded.
     */
    fun updateBvAuthToken(bvAuthToken: String?) {
        try {
            if (bvAuthToken != null) bvAuthTokenUseCase.executeWith(bvAuthToken).blockingAwait()
        } catch (exception: Exception) {
            timber.log.Timber.d(exception)
        }

    }

    fun fetchAppConfiguration(onSuccess: Consumer<AppConfigurationModel>, onError: Consumer<Throwable>) {
        // Uses a fixed empty-string input with the unmapped runner, so onSuccess receives the
        // AppConfigurationModel itself.
        runSingleWithInput(appConfigurationUseCase, "", onSuccess, onError)
    }

    fun updateGuestFavourite(arg: MyListManager, onSuccess: io.reactivex.functions.Action, onError: Consumer<Throwable>) {
        // Uses runUseCase with an Action rather than a result Consumer, so success carries no
        // value; arg is passed to the local wishlist use case.
        runUseCase(guestFavouriteLocallyUseCase, arg, onSuccess, onError)
    }

    /**
     * Re-runs the use case and blocks on every read; nothing is cached, so two reads can return
     * different values.
     */
    val isThemeConfigEnabled: Boolean
        get() = themeConfigUseCase.execute().blockingGet()

    fun getFacebookEventUseCase(): SetAnalyticsEventStatusUseCase {
        return updateFacebookEventUseCase
    }

    /**
     * Same pattern as the theme flag: each access executes the use case and blocks, with no cached
     * result.
     */
    val isFacebookEventEnabled: Boolean
        get() {
            return retrieveFacebookEventUseCase.execute().blockingGet()
        }

    val isFacebookSdkEnabled: Boolean
        get() {
            return retrieveFacebookSdkStatusUseCase.execute().blockingGet()
        }

    /**
     * The Disposable from subscribe() is dropped rather than added to disposables, which is what
     * the CheckResult suppression covers; no callbacks observe whether the reset succeeded.
     */
    @SuppressLint("CheckResult")
    override fun clearListing() {
        this.resetRateAppTimestamp.execute().subscribe()
    }

    /**
     * Goes through getFacebookEventUseCase, so it acts on the same instance that callers of that
     * getter receive.
     */
    fun sendFacebookEvent() {
        getFacebookEventUseCase().execute()
    }

}
