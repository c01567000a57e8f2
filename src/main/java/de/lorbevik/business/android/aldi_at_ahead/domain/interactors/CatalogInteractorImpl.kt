/*
 * Adapts catalog-screen requests to domain use cases for the listing presentation layer,
 * implementing ListingInteractor on top of BaseAppInteractor. Most methods hand a use case, an
 * optional input and the caller's callbacks to a base-class run helper. loadFilteredList and
 * requestMapped also pass a transformation that converts the use case result into the type their
 * onSuccess expects. The timestamp and language getters work differently: they read base-class use
 * case properties set in init and block the calling thread for the value. Cart, favourite,
 * wishlist-limit and guest-list use cases are forwarded to BaseAppInteractor rather than held
 * here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichSearchListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveProductListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductListingViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

/**
 * Product Catalog Interactor providing feature specific use cases.
 *
 * */
class CatalogInteractorImpl
/**
 * Of the eighteen injected arguments, six go to BaseAppInteractor and four are assigned to
 * base-class properties in init. The remaining eight become the private fields below.
 */
@Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    retrieveProductCatalog: RetrieveProductListUseCase,
    updateCartEntry: CartFilterUseCase,
    catalogProductViewMapper: ProductListingViewMapper,
    updateFavouriteUseCase: MyListItemUseCase,
    retrieveProductSortOptionAppConfig: AppConfigurationUseCase,
    updateGuestFavouriteLocalyUseCase: AddWishlistOfflineUseCase,
    getGuestFavouriteProductsUseCase: FavouriteListUseCase,
    getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase,
    retriveAppConfiguration: LoadConfigurationUseCase,
    retrievePageConfiguration: GetPageConfigurationUseCase,
    refreshProductSearchResults: EnrichSearchListUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: StoreConfigTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
    isWishListWithInGuestLimitUseCase: WishlistCounterUseCase,
) : BaseAppInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
),
    ListingInteractor {

    // Plain constructor parameters are only visible during initialisation, so copying them into
    // private fields keeps these use cases and the mapper reachable from the method bodies.
    private val productCatalogUseCase = retrieveProductCatalog
    private val catalogProductViewMapper = catalogProductViewMapper
    private val sortOptionsUseCase = retrieveProductSortOptionAppConfig
    private val guestFavouriteLocallyUseCase = updateGuestFavouriteLocalyUseCase
    private val guestFavouriteProductsUseCase = getGuestFavouriteProductsUseCase
    private val appConfigurationUseCase = retriveAppConfiguration
    private val pageConfigurationUseCase = retrievePageConfiguration
    private val productSearchResultsUseCase = refreshProductSearchResults

    // Registers the timestamp and language use cases with the base class. getListId, getUpdateId,
    // clearListing and getStoreId read them back through the base-class properties, so these assignments
    // have to run during construction.
    init {
        this.appUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.rateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguage = retrieveSelectedLanguageUseCase
    }

    // Catalog

    override fun loadFilteredList(
        arg: OnSaleProductsRequest,
        onSuccess: Consumer<ProductListViewModel>,
        onError: Consumer<Throwable>
    ) {
        // The catalog use case yields a CatalogProductModel, and the lambda converts it through
        // mapCatalogProduct into the ProductListViewModel type that onSuccess is declared with.
        runSingleWithInputMapped(
            productCatalogUseCase,
            arg,
            onSuccess,
            onError,
            Function { mapCatalogProduct(this, it) }
        )
    }

    override fun loadConfiguration(onSuccess: Consumer<AppConfigurationModel>, onError: Consumer<Throwable>) {
        // Sends an empty-string input to the configuration use case; fetchConfiguration makes
        // exactly the same call, so the two behave identically for callers.
        runSingleWithInput(appConfigurationUseCase, "", onSuccess, onError)
    }

    // Returns getListId, which reads the rate-app timestamp use case, not the app-update one.
    // getCacheTime is the getter backed by appUpdateTimeStamp.
    override fun getLastUpdateTime(): Long {
        return getListId()
    }

    override fun fetchConfiguration(
        onSuccess: Consumer<AppConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInput(appConfigurationUseCase, "", onSuccess, onError)
    }

    override fun getCacheTime(): Long {
        return getUpdateId()
    }

    // The Action callback carries no value; it only signals that the offline wishlist add
    // finished.
    override fun addItem(arg: MyListManager, onSuccess: Action, onError: Consumer<Throwable>) {
        runUseCase(guestFavouriteLocallyUseCase, arg, onSuccess, onError)
    }

    override fun loadSettings(
        onSuccess: Consumer<ProductSortConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        // Uses the no-input run helper; the result delivered is the product sort configuration.
        runSingle(sortOptionsUseCase, onSuccess, onError)
    }

    override fun updateListing(
        arg: ProductRequestViewModel,
        onSuccess: Consumer<ProductRequestViewModel>,
        onError: Consumer<Throwable>
    ) {
        // Input and output share the type ProductRequestViewModel, so the search results use case
        // hands back a request model rather than a separate result type.
        runSingleWithInput(productSearchResultsUseCase, arg, onSuccess, onError)
    }

    override fun <T : Any> requestMapped(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<Map<String, String>, T>
    ) {
        // The page key is fixed, so every caller receives the special-buy page configuration. The
        // caller's transformation turns the raw string map into whatever T it needs.
        runSingleWithInputMapped(pageConfigurationUseCase, "special-buy-screen", onSuccess, onError, transformation)
    }

    override fun getListId(): Long {
        // blockingGet holds the calling thread until the Single emits and rethrows its error if it
        // fails. The unchecked cast throws ClassCastException if the emitted value is not a Long.
        return rateAppTimeStamp.execute().blockingGet() as Long
    }

    override fun getUpdateId(): Long {
        // Same blocking read and cast as getListId, but against appUpdateTimeStamp.
        return appUpdateTimeStamp.execute().blockingGet() as Long
    }

    override fun clearListing() {
        // Calls the reset use case directly rather than through a run helper, so no success or
        // error callback is involved.
        resetRateAppTimestamp.execute()
    }

    override fun getStoreId(): String {
        // Despite the name, returns the selected language from retrieveSelectedLanguage. It blocks
        // the same way as the timestamp getters and fails with ClassCastException if the value is
        // not a String.
        return retrieveSelectedLanguage.execute().blockingGet() as String
    }

    /**
     * Maps Catalog [CatalogProductModel] to [ProductListViewModel].
     *
     * @param catalogProductModel domain model [CatalogProductModel] to map.
     * @return [ProductListViewModel] object.
     * */
    private fun mapCatalogProduct(
        interactor: CatalogInteractorImpl,
        catalogProductModel: CatalogProductModel
    ): ProductListViewModel = interactor.catalogProductViewMapper.map(catalogProductModel)
}
