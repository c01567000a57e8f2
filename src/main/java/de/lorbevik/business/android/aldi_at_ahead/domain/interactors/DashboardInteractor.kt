/*
 * Groups the dashboard's data operations behind callback-style methods: each loader passes a use
 * case, its input, the caller's success and error consumers and an optional transformation to
 * helpers inherited from AppSettingsInteractor. Basket count, MyList count and refresh events are
 * observed streams that subscribe on the io scheduler, deliver on the main scheduler and are added
 * to a disposable container, so their lifetime follows that container. Configuration loading trims
 * the navigation entries before the caller's transformation sees them. Two flag queries block the
 * calling thread instead of using callbacks, and construction stores the core data use case in an
 * inherited property.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.ErrorRequestUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFlags
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigurationFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCoreDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListCountUpdateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetPermissionStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshParams
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.math.min

import javax.inject.Inject

/**
 * Only the first three arguments go to the superclass; getHybrisHealthyCheckUseCase is a plain
 * constructor parameter, not a property, so it is reachable only from the init block.
 */
class DashboardInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    nonStoppableDisposables: CompositeDisposable,
    private val retrieveConfigurationUseCase: GetAppConfigurationUseCase,
    private val observeRefreshEvent: RefreshUseCase,
    private val retrieveUserCart: GetCartWithFavouritesUseCase,
    private val observeBasketItemCounter: CartItemCountUseCase,
    private val errorHandlingUsecase: ErrorRequestUseCase,
    private val updateLocalizableConfiguration: ResetConfigurationUseCase,
    private val getCustomStockCheckUseCase: GetConfigurationFlagUseCase,
    private val adobeTargetPermission: GetPermissionStatusUseCase,
    private val updateGuestMyListCountUseCase: MyListCountUpdateUseCase,
    private val observeMyListItemCounter: MyListItemCountUseCase,
    private val getMyListItemsUseCase: GetMyListItemsUseCase,
    private val retrieveProductSortOptionAppConfig: AppConfigurationUseCase,
    getHybrisHealthyCheckUseCase: GetCoreDataUseCase
) : AppSettingsInteractor(
    schedulerProvider,
    disposables,
    nonStoppableDisposables
) {

    /**
     * Runs during construction, after the superclass constructor, so any method called on a
     * finished instance sees the inherited hybrisHealthyCheckUseCase already set.
     */
    init {
        hybrisHealthyCheckUseCase = getHybrisHealthyCheckUseCase
    }


    /**
     * The MyListFlags value is the use case input; the transformation receives the whole product
     * list and must return the list that is handed to onSuccess.
     */
    fun <T> loadMyListItems(
        myListOfflineItemsRequestParameter: MyListFlags,
        transformation: Function<List<MyListProduct>, List<T>>,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>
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
     * Each call adds a new subscription without removing earlier ones, so calling it twice
     * delivers every count to both consumers until the container is cleared.
     */
    fun observeBasketItemCount(onNewValue: Consumer<Int>) {
        disposables.add(
            observeBasketItemCounter.observeCartItemCount()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(onNewValue)
        )
    }

    /**
     * Same wiring as observeBasketItemCount, but fed by the MyList counter use case.
     */
    fun observeMyListItemCount(onNewValue: Consumer<Int>) {
        disposables.add(
            observeMyListItemCounter.observeMyListItemCount()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(onNewValue)
        )
    }

    /**
     * Uses the inherited extraDisposables, not disposables; when it is null the method returns
     * without subscribing and the consumer never receives anything.
     */
    fun observeRefreshEvents(consumer: Consumer<RefreshParams>) {
        (extraDisposables ?: return).add(
            observeRefreshEvent.observe()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(consumer)
        )
    }

    /**
     * Loads the latest user Cart
     *
     * @param refresh passed as input to the cart use case
     * @param transformation conversion function that receives the loaded cart and returns the desired type instead
     * @param onSuccess receives the transformed cart
     * @param onError returns any error that has occurred
     *
     * @see AppSettingsInteractor.runSingleWithInputMapped
     */

    fun <T> loadCart(
        refresh: Boolean,
        transformation: Function<CartSummary, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        runSingleWithInputMapped(
            retrieveUserCart,
            refresh,
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * Loads the latest user MyList
     *
     * @param refresh passed as input to the MyList use case
     * @param transformation conversion function that receives the loaded MyList products and returns the desired types instead
     * @param onSuccess receives the transformed products
     * @param onError returns any error that has occurred
     *
     * @see AppSettingsInteractor.runSingleWithInputMapped
     */

    fun <T> loadMyList(
        refresh: Boolean,
        transformation: Function<List<MyListProduct>, List<T>>,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>
    ) {
        // Runs MyListCountUpdateUseCase with refresh as input, not the GetMyListItemsUseCase used
        // by loadMyListItems; its emitted product list goes through the transformation like the
        // other loaders.
        runSingleWithInputMapped(
            updateGuestMyListCountUseCase,
            refresh,
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * Unlike the other loaders, the callbacks come first and the transformation last. min keeps
     * the subList end in range: 8 navigation entries give indices 0 to 4, 3 entries pass all
     * three, and an empty list yields an empty list rather than an index error.
     */
    fun <T> loadConfiguration(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<List<ConfigurationDetails>, T>
    ) {
        // Only the first five navigation entries are passed on
        runSingleMapped(
            retrieveConfigurationUseCase,
            onSuccess,
            onError
        ) { viewModels ->
            transformation.apply(
                viewModels.navigationModelsList.subList(
                    0,
                    min(viewModels.navigationModelsList.size, 5)
                )
            )
        }
    }

    /**
     * The message string is the use case input; success is reported through an Action that carries
     * no value.
     */
    fun showErrorMessage(errorMessage: String, onSuccess: Action, onError: Consumer<Throwable>) {
        runUseCase(errorHandlingUsecase, errorMessage, onSuccess, onError)
    }

    /**
     * Takes no input; completion is signalled only through onComplete.
     */
    fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        runNoArgUseCase(updateLocalizableConfiguration, onComplete, onError)
    }

    /**
     * blockingGet waits on the calling thread until the flag arrives, so calling this on the main
     * thread stalls it; an error is thrown to the caller instead of going to a callback.
     */
    fun isCustomStockCheckEnabled(): Boolean {
        return getCustomStockCheckUseCase.execute().blockingGet()
    }
    /**
     * Blocks the same way as isCustomStockCheckEnabled and throws on error.
     */
    fun isAdobeTargetPermitted(): Boolean {
        return adobeTargetPermission.execute().blockingGet()
    }

    companion object
}
