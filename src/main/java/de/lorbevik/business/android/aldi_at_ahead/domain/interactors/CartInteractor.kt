/*
 * Exposes cart, sign-in, configuration and list operations to the presentation layer. Each method
 * hands its input to one injected use case through run helpers inherited from BaseAppInteractor,
 * and the result comes back through RxJava Consumer or Action callbacks. Some injected use cases
 * go to the base constructor, some are kept in private fields, and some are written into inherited
 * properties in init. The overrides at the end read one value synchronously with blockingGet, so
 * the calling thread waits until the use case emits.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ServiceActivationRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.IsCartEmptyUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

/**
 * Parameter names do not always match their types. For example, updateCartEntry is a
 * CartFilterUseCase and deleteCartEntry is an UpdateCartUseCase, so follow the field that holds an
 * instance, not its name.
 */
class CartInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable,
    retrieveUserCart: GetCartWithFavouritesUseCase,
    updateCartEntry: CartFilterUseCase,
    deleteCartEntry: UpdateCartUseCase,
    getWasCartMerged: IsCartEmptyUseCase,
    retrieveAuth: GetAuthUseCase,
    retriveAppConfiguration: LoadConfigurationUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    resetRateAppTimestamp: StoreConfigTimeUseCase,
    getRateAppTimeStamp: GetSecondLongConfigUseCase,
    updateFavouriteUseCase: MyListItemUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
    observeBasketItemCounter: CartItemCountUseCase,
    updateGuestMyListUseCase: AddWishlistOfflineUseCase,
    isWishListWithInGuestLimitUseCase: WishlistCounterUseCase,
    getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase
) : BaseAppInteractor(
    schedulerProvider,
    disposable,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
) {

    private val retrieveUserCart: GetCartWithFavouritesUseCase = retrieveUserCart
    private val deleteCartEntry: UpdateCartUseCase = deleteCartEntry
    private val getWasCartMerged: IsCartEmptyUseCase = getWasCartMerged
    private val retrieveAuth: GetAuthUseCase = retrieveAuth
    private val retriveAppConfiguration: LoadConfigurationUseCase = retriveAppConfiguration
    private val observeBasketItemCounter: CartItemCountUseCase = observeBasketItemCounter
    private val updateGuestMyListUseCase: AddWishlistOfflineUseCase = updateGuestMyListUseCase
    /**
     * This property has no initializer, so Kotlin requires the init block to assign it. It holds
     * the same MyListItemUseCase instance that is also passed to the base constructor.
     */
    private var updateFavouriteUseCase: MyListItemUseCase

    /**
     * Sets the inherited properties read by getUpdateId, getListId, clearListing and getStoreId,
     * so those overrides depend on this block having run. The rate-app timestamp property gets the
     * GetSecondLongConfigUseCase, and the reset property gets the StoreConfigTimeUseCase.
     */
    init {
        this.appUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.rateAppTimeStamp = getRateAppTimeStamp
        this.updateFavouriteUseCase = updateFavouriteUseCase
        this.retrieveSelectedLanguage = retrieveSelectedLanguageUseCase
    }

    /**
     * The AuthUser that the auth use case yields is mapped to T by transformation before onSuccess
     * sees it. doFinally is passed to the base helper along with the other callbacks.
     */
    fun <T> getAuth(
        onSuccess: Consumer<T>, onError: Consumer<Throwable>,
        transformation: Function<AuthUser, T>,
        doFinally: Action
    ) {
        runSingleMappedFinally(retrieveAuth, onSuccess, onError, transformation, doFinally)
    }

    /**
     * refresh is the only input to GetCartWithFavouritesUseCase, and the CartSummary it yields is
     * mapped to T before it reaches onSuccess.
     */
    fun <T> getCart(
        refresh: Boolean,
        transformation: Function<CartSummary, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>

    ) {
        runSingleWithInputMapped(
            retrieveUserCart, refresh, onSuccess, onError, transformation
        )
    }

    fun updateCartEntry(
        arg: CartItemRequest,
        onSuccess: Consumer<CartLine>,
        onError: Consumer<Throwable>
    ) {
        // The inherited use case, read through the base class getter.
        runSingleWithInput(getUpdateCartEntry(), arg, onSuccess, onError)
    }

    /**
     * Reports completion only: onSuccess is an Action and receives no value. The request is run by
     * the UpdateCartUseCase held in deleteCartEntry.
     */
    fun addCartEntry(
        code: String,
        additionalServices: List<String>, 
        onSuccess: Action,
        onError: Consumer<Throwable>,
        hasPinCode: Boolean,
        pinCode: String
    ) {
        // Code, services and pin are sent together in one ServiceActivationRequest. pinCode is
        // always sent, even when hasPinCode is false.
        runUseCase(
            deleteCartEntry,
            ServiceActivationRequest(code, additionalServices, hasPinCode, pinCode),
            onSuccess,
            onError
        )
    }

    fun loadAppConfiguration(onSuccess: Consumer<AppConfigurationModel>, onError: Consumer<Throwable>) {
        // The input here is always the empty string, whereas MyListInteractor.getAppConfiguration
        // lets the caller choose it.
        runSingleWithInput(retriveAppConfiguration, "", onSuccess, onError)
    }

    /**
     * Runs the MyListItemUseCase held in this class, and passes onSuccess as the onComplete
     * callback.
     */
    override fun searchListing(
        code: String, type: String, save: Boolean,
        productListItem: ProductListItem?, onSuccess: Action,
        onError: Consumer<Throwable>,
        doFinally: Action
    ) {
        // productListItem may be null and is passed on as it is.
        runUseCaseFinally(
            updateFavouriteUseCase,
            ListEntryRequest(code, type, save, productListItem),
            onComplete = onSuccess, onError = onError, doFinally = doFinally
        )
    }

    fun updateGuestMyList(arg: MyListManager, onSuccess: Action, onError: Consumer<Throwable>) {
        runUseCase(updateGuestMyListUseCase, arg, onSuccess, onError)
    }

    /**
     * Blocks the caller until IsCartEmptyUseCase yields its Boolean.
     */
    fun isCartMerged(): Boolean = getWasCartMerged.execute().blockingGet()

    override fun clearListing() {
        // subscribe() with no arguments ignores the result, and in RxJava an error here goes to
        // the global RxJavaPlugins error handler.
        resetRateAppTimestamp.execute().subscribe()
    }

    override fun getListId(): Long {
        // Blocks until the GetSecondLongConfigUseCase set in init emits. The as Long cast throws
        // if that value is not a Long.
        return rateAppTimeStamp.execute().blockingGet() as Long
    }

    override fun getUpdateId(): Long {
        // Follows the same pattern as getListId, but uses the GetFirstLongConfigUseCase stored by
        // init.
        return appUpdateTimeStamp.execute().blockingGet() as Long
    }

    /**
     * Blocks until the language selection use case emits its String.
     */
    override fun getStoreId(): String =
        retrieveSelectedLanguage.execute().blockingGet()

}
