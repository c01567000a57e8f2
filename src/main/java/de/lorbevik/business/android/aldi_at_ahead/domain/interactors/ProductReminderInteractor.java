/*
 * Offers product lookup, reminder checks and updates, cart count, favourites and configuration
 * loading as callback methods on top of BaseAppInteractor. Most methods pass one stored use case
 * and an input to an inherited runner. The Mapped runners also take a caller-supplied Function
 * that turns the domain result into the type onSuccess expects. checkReminderRegistered and
 * getCartItemCount instead subscribe by hand, with work on the IO scheduler, delivery on the main
 * scheduler and the Disposable added to the shared CompositeDisposable. The two reminder writes
 * first load a token from StringProvider and only start the write once it arrives.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.reminders.ProductReminderRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetNotificationPermissionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.IsYoutubeTrackingEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.productdetails.GetProductDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.productdetails.SearchProductsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.NotRegisteredOnlineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.SaveInStoreReminderUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.SaveOnlineReminderUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.NotRegisteredInStoreUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.provider.StringProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Interactor for product details, product reminders, cart and favourites.
 */
public class ProductReminderInteractor extends BaseAppInteractor {

    @NonNull
    private final GetProductDetailsUseCase getProductDetailsUseCase;

    @NonNull
    private final SearchProductsUseCase searchProductsUseCase;

    /**
     * Holds the SaveInStoreReminderUseCase. Only updateReminder runs it, and only when isAdded is
     * false.
     */
    @NonNull
    private final SaveInStoreReminderUseCase reminderRemoveUseCase;

    /**
     * Holds the SaveOnlineReminderUseCase. Every saveReminder call runs it, and updateReminder
     * runs it when isAdded is true.
     */
    @NonNull
    private final SaveOnlineReminderUseCase reminderSaveUseCase;

    /**
     * Holds the NotRegisteredInStoreUseCase. Only fetchReminderStatus runs it, when isAdded is
     * false.
     */
    @NonNull
    private final NotRegisteredInStoreUseCase reminderUnregisteredUseCase;

    /**
     * Holds the NotRegisteredOnlineUseCase. Both checkReminderRegistered and fetchReminderStatus
     * with isAdded true run it with the product number as input.
     */
    @NonNull
    private final NotRegisteredOnlineUseCase reminderRegisteredUseCase;

    /**
     * Supplies the token that both reminder writes put into their ProductReminderRequest.
     */
    @NonNull
    private final StringProvider stringProvider;

    @NonNull
    private final CartItemCountUseCase cartItemCountUseCase;

    @NonNull
    private final GetCartWithFavouritesUseCase getCartWithFavouritesUseCase;

    @NonNull
    private final GetNotificationPermissionUseCase getNotificationPermissionUseCase;

    @NonNull
    private final LoadConfigurationUseCase loadConfigurationUseCase;

    @NonNull
    private final FavouriteListUseCase favouriteListUseCase;

    @NonNull
    private final AddWishlistOfflineUseCase addWishlistOfflineUseCase;

    @Inject
    ProductReminderInteractor(@NonNull SchedulerProvider schedulerProvider,
                              @NonNull CompositeDisposable disposables,
                              @NonNull GetProductDetailsUseCase getProductDetailsUseCase,
                              @NonNull MyListItemUseCase myListItemUseCase,
                              @NonNull CartFilterUseCase cartFilterUseCase,
                              @NonNull SearchProductsUseCase searchProductsUseCase,
                              @NonNull SaveInStoreReminderUseCase reminderRemoveUseCase,
                              @NonNull SaveOnlineReminderUseCase reminderSaveUseCase,
                              @NonNull NotRegisteredInStoreUseCase reminderUnregisteredUseCase,
                              @NonNull NotRegisteredOnlineUseCase reminderRegisteredUseCase,
                              @NonNull StringProvider stringProvider,
                              @NonNull CartItemCountUseCase cartItemCountUseCase,
                              @NonNull GetCartWithFavouritesUseCase getCartWithFavouritesUseCase,
                              @NonNull GetNotificationPermissionUseCase getNotificationPermissionUseCase,
                              @NonNull LoadConfigurationUseCase loadConfigurationUseCase,
                              @NonNull FavouriteListUseCase favouriteListUseCase,
                              @NonNull AddWishlistOfflineUseCase addWishlistOfflineUseCase,
                              @NonNull GetFirstLongConfigUseCase getFirstLongConfigUseCase,
                              @NonNull StoreConfigTimeUseCase storeConfigTimeUseCase,
                              @NonNull GetSecondLongConfigUseCase getSecondLongConfigUseCase,
                              @NonNull IsYoutubeTrackingEnabledUseCase getPermissionStatusUseCase,
                              @NonNull GetLanguageSelectionUseCase getLanguageSelectionUseCase,
                              @NonNull GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase,
                              @NonNull WishlistCounterUseCase wishlistCounterUseCase) {
        // cartFilterUseCase, myListItemUseCase, wishlistCounterUseCase and
        // getGuestMyListOfflineUseCase go only to BaseAppInteractor's constructor and are not
        // stored in this class.
        super(schedulerProvider, disposables, cartFilterUseCase, myListItemUseCase, wishlistCounterUseCase, getGuestMyListOfflineUseCase);
        this.getProductDetailsUseCase = getProductDetailsUseCase;
        this.searchProductsUseCase = searchProductsUseCase;
        this.reminderRemoveUseCase = reminderRemoveUseCase;
        this.reminderSaveUseCase = reminderSaveUseCase;
        this.reminderUnregisteredUseCase = reminderUnregisteredUseCase;
        this.reminderRegisteredUseCase = reminderRegisteredUseCase;
        this.stringProvider = stringProvider;
        this.cartItemCountUseCase = cartItemCountUseCase;
        this.getCartWithFavouritesUseCase = getCartWithFavouritesUseCase;
        this.getNotificationPermissionUseCase = getNotificationPermissionUseCase;
        this.loadConfigurationUseCase = loadConfigurationUseCase;
        this.favouriteListUseCase = favouriteListUseCase;
        this.addWishlistOfflineUseCase = addWishlistOfflineUseCase;
        // These fields carry names that differ from their use-case types. For example,
        // IsYoutubeTrackingEnabledUseCase is stored as checkIsYoutubeTrackingEnabled.
        this.appUpdateTimeStamp = getFirstLongConfigUseCase;
        // This assignment and the three after it, like the one above, set fields that this class
        // does not declare, so they belong to BaseAppInteractor or an ancestor. No method in this
        // class reads them.
        this.resetRateAppTimestamp = storeConfigTimeUseCase;
        this.rateAppTimeStamp = getSecondLongConfigUseCase;
        this.checkIsYoutubeTrackingEnabled = getPermissionStatusUseCase;
        this.retrieveSelectedLanguage = getLanguageSelectionUseCase;
    }

    /**
     * Runs the same use case with the same input as fetchReminderStatus with isAdded true, but
     * subscribes by hand. The check runs on the IO scheduler, the Boolean arrives on the main
     * scheduler, and clearing the shared CompositeDisposable cancels the subscription.
     */
    public void checkReminderRegistered(@NonNull String productNumber,
                                        @NonNull Consumer<Boolean> onSuccess,
                                        @NonNull Consumer<Throwable> onError) {
        disposables.add(reminderRegisteredUseCase
                .executeWith(productNumber)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(onSuccess, onError));
    }

    /**
     * The save starts only inside the token's success callback, always with reminderSaveUseCase
     * and with isAdded as the request flag. If the token load fails, onError gets the error and
     * onFinally does not run, since onFinally is only passed on to the save. No scheduler is set
     * on the token subscription, so it runs on whatever threads stringProvider.load() uses.
     */
    public void saveReminder(@NonNull String productNumber,
                             boolean isAdded,
                             @NonNull Action onComplete,
                             @NonNull Consumer<Throwable> onError,
                             @NonNull Action onFinally) {
        disposables.add(stringProvider.load()
                .subscribe(token -> saveReminderWithToken(productNumber, isAdded, onComplete, onError, onFinally, token), onError));
    }

    /**
     * Builds ProductReminderRequest(productNumber, isAdded, token) and hands it to
     * runUseCaseFinally together with all three callbacks.
     */
    private void saveReminderWithToken(String productNumber,
                                       boolean isAdded,
                                       Action onComplete,
                                       Consumer onError,
                                       Action onFinally,
                                       String token) throws Exception {
        runUseCaseFinally(reminderSaveUseCase, new ProductReminderRequest(productNumber, isAdded, token),
                onComplete, onError, onFinally);
    }

    /**
     * Subscribes by hand with the IO and main schedulers, like checkReminderRegistered, but passes
     * only onSuccess. Every count the stream emits reaches onSuccess on the main scheduler.
     */
    public void getCartItemCount(@NonNull Consumer<Integer> onSuccess) {
        disposables.add(cartItemCountUseCase.observeCartItemCount()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(onSuccess));
    }

    /**
     * Uses the same token-first flow as saveReminder, but keeps two flags apart: isAdded picks the
     * use case and isChecked goes into the request. For example, isAdded false with isChecked true
     * runs reminderRemoveUseCase with ProductReminderRequest(productNumber, true, token). A failed
     * token load again reaches onError without onFinally.
     */
    public void updateReminder(@NonNull String productNumber,
                               boolean isAdded,
                               boolean isChecked,
                               @NonNull Action onComplete,
                               @NonNull Consumer<Throwable> onError,
                               @NonNull Action onFinally) {
        disposables.add(stringProvider.load()
                .subscribe(token -> toggleReminder(isAdded, productNumber, isChecked, onComplete, onError, onFinally, token), onError));
    }

    /**
     * Takes isAdded before productNumber, the reverse of updateReminder's parameter order, and the
     * lambda in updateReminder passes them in this order.
     */
    private void toggleReminder(boolean isAdded,
                                String productNumber,
                                boolean isChecked,
                                Action onComplete,
                                Consumer onError,
                                Action onFinally,
                                String token) throws Exception {
        runUseCaseFinally(isAdded ? reminderSaveUseCase : reminderRemoveUseCase,
                new ProductReminderRequest(productNumber, isChecked, token),
                onComplete, onError, onFinally);
    }

    public void fetchConfiguration(@NonNull String key,
                                   @NonNull Consumer<AppConfigurationModel> onSuccess,
                                   @NonNull Consumer<Throwable> onError) {
        // The caller supplies the configuration key, unlike ChangePasswordInteractor, which always sends
        // an empty one.
        runSingleWithInput(loadConfigurationUseCase, key, onSuccess, onError);
    }

    /**
     * Runs FavouriteListUseCase with a fixed input of false, which callers cannot change.
     */
    public void getFavouriteList(@NonNull Consumer<List<MyListItemOfflineModel>> onSuccess,
                                 @NonNull Consumer<Throwable> onError) {
        runSingleWithInput(favouriteListUseCase, false, onSuccess, onError);
    }

    /**
     * objectId is the use case's input. The caller's converter is the only step that turns the
     * CatalogProductDetails into T, the type onSuccess receives.
     */
    public <T> void fetchProductDetails(@NonNull String objectId,
                                        @NonNull Consumer<T> onSuccess,
                                        @NonNull Consumer<Throwable> onError,
                                        @NonNull Function<CatalogProductDetails, T> convertCatalogProductDetails) {
        runSingleWithInputMapped(getProductDetailsUseCase, objectId, onSuccess, onError, convertCatalogProductDetails);
    }

    /**
     * Follows the same mapped pattern, with the product number as input and a List<ProductDetails>
     * as the value the converter receives.
     */
    public <T> void searchProducts(@NonNull String number,
                                   @NonNull Consumer<T> onSuccess,
                                   @NonNull Consumer<Throwable> onError,
                                   @NonNull Function<List<ProductDetails>, T> convertProductDetails) {
        runSingleWithInputMapped(searchProductsUseCase, number, onSuccess, onError, convertProductDetails);
    }

    /**
     * Uses the input-free runner. The Boolean from GetNotificationPermissionUseCase goes to
     * onSuccess.
     */
    public void getNotificationPermission(@NonNull Consumer<Boolean> onSuccess,
                                          @NonNull Consumer<Throwable> onError) {
        runSingle(getNotificationPermissionUseCase, onSuccess, onError);
    }

    /**
     * isAdded picks the check: true runs reminderRegisteredUseCase and false runs
     * reminderUnregisteredUseCase. Each gets productNumber as input and delivers a Boolean to
     * onSuccess.
     */
    public void fetchReminderStatus(@NonNull String productNumber,
                                    boolean isAdded,
                                    @NonNull Consumer<Boolean> onSuccess,
                                    @NonNull Consumer<Throwable> onError) {
        runSingleWithInput(isAdded ? reminderRegisteredUseCase : reminderUnregisteredUseCase,
                productNumber, onSuccess, onError);
    }

    /**
     * useCache becomes the use case's input. Here the converter comes before the callbacks, unlike
     * fetchProductDetails and searchProducts.
     */
    public <T> void getCartWithFavourites(boolean useCache,
                                          @NonNull Function<CartSummary, T> cartValuesConverter,
                                          @NonNull Consumer<T> onSuccess,
                                          @NonNull Consumer<Throwable> onError) {
        runSingleWithInputMapped(getCartWithFavouritesUseCase, useCache, onSuccess,
                onError, cartValuesConverter);
    }

    /**
     * Runs AddWishlistOfflineUseCase with the MyListManager as input. Only completion or an error
     * is reported.
     */
    public void addToWishlistOffline(@NonNull MyListManager myListManager,
                                     @NonNull Action onComplete,
                                     @NonNull Consumer<Throwable> onError) {
        runUseCase(addWishlistOfflineUseCase, myListManager,
                onComplete, onError);
    }

}
