/*
 * Exposes catalog lookup, configuration loading, wishlist and My List edits, permission checks and
 * stored config timestamps through callback-style methods. Most methods hand their input and
 * callbacks to runUseCase, runSingle or the with-input helpers inherited from BaseAppInteractor.
 * The exceptions: isYoutubeTrackingEnabled returns its Single instead, clearListing subscribes
 * with no callbacks, and getListId and getUpdateId block until their use case emits. Use cases are
 * set once in the constructor, some of them on the superclass.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.NamedFlag;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogDepartment;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.AddProductsToMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetNotificationPermissionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.IsYoutubeTrackingEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Interactor class that is related to shopping, provides catalog and wishlist functionality
 */
public class ShoppingInteractor extends BaseAppInteractor {
    @NonNull
    private final CatalogUseCase catalogUseCase;
    /**
     * GetNotificationPermissionUseCase, run by requestPermission.
     */
    @NonNull
    private final GetNotificationPermissionUseCase permissionCheckUseCase;
    @NonNull
    private final FavouriteListUseCase favouriteUseCase;
    /**
     * Holds the AddWishlistOfflineUseCase, which the constructor receives under the parameter name
     * wishlistCreateUseCase; addItem runs it.
     */
    @NonNull
    private final AddWishlistOfflineUseCase addItemUseCase;
    @NonNull
    private final LoadConfigurationUseCase configurationUseCase;
    @NonNull
    private final GetSecondLongConfigUseCase lastSyncUseCase;
    @NonNull
    private final GetFirstLongConfigUseCase lastUpdatedUseCase;
    /**
     * StoreConfigTimeUseCase, run by clearListing.
     */
    @NonNull
    private final StoreConfigTimeUseCase cacheClearUseCase;
    /**
     * IsYoutubeTrackingEnabledUseCase, whose Single isYoutubeTrackingEnabled hands back
     * unsubscribed.
     */
    @NonNull
    private final IsYoutubeTrackingEnabledUseCase permissionRequestUseCase;
    /**
     * Holds the MyListItemUseCase passed in as myListUseCase, which also goes to the superclass;
     * createFreeTextWishlist runs it.
     */
    @NonNull
    private final MyListItemUseCase wishlistCreateUseCase;
    /**
     * Holds the AddProductsToMyListUseCase passed in as myListUseCase2; addToMyList runs it.
     */
    @NonNull
    private final AddProductsToMyListUseCase myListUseCase;

    @Inject
    ShoppingInteractor(@NonNull SchedulerProvider schedulerProvider,
                       @NonNull io.reactivex.disposables.CompositeDisposable disposables,
                       @NonNull CartFilterUseCase cartFilterUseCase,
                       @NonNull MyListItemUseCase myListUseCase,
                       @NonNull CatalogUseCase catalogUseCase,
                       @NonNull GetNotificationPermissionUseCase permissionCheckUseCase,
                       @NonNull FavouriteListUseCase favouriteUseCase,
                       @NonNull AddWishlistOfflineUseCase wishlistCreateUseCase,
                       @NonNull LoadConfigurationUseCase configurationUseCase,
                       @NonNull GetSecondLongConfigUseCase lastSyncUseCase,
                       @NonNull StoreConfigTimeUseCase cacheClearUseCase,
                       @NonNull GetFirstLongConfigUseCase lastUpdatedUseCase,
                       @NonNull IsYoutubeTrackingEnabledUseCase permissionRequestUseCase,
                       @NonNull GetLanguageSelectionUseCase languageSelectionUseCase,
                       @NonNull WishlistCounterUseCase wishlistCounterUseCase,
                       @NonNull GetGuestMyListOfflineUseCase guestMyListOfflineUseCase,
                       @NonNull AddProductsToMyListUseCase myListUseCase2
    ) {
        // Four use cases go to BaseAppInteractor; the first MyListItemUseCase is both passed up
        // and kept here.
        super(schedulerProvider, disposables,
                cartFilterUseCase, myListUseCase, wishlistCounterUseCase, guestMyListOfflineUseCase);
        this.catalogUseCase = catalogUseCase;
        this.permissionCheckUseCase = permissionCheckUseCase;
        this.favouriteUseCase = favouriteUseCase;
        this.configurationUseCase = configurationUseCase;
        this.lastSyncUseCase = lastSyncUseCase;
        this.cacheClearUseCase = cacheClearUseCase;
        this.lastUpdatedUseCase = lastUpdatedUseCase;
        this.permissionRequestUseCase = permissionRequestUseCase;
        // retrieveSelectedLanguage is inherited, so the language selection use case is stored on
        // the superclass field.
        this.retrieveSelectedLanguage = languageSelectionUseCase;
        // Field and parameter names cross over here: the MyListItemUseCase lands in
        // wishlistCreateUseCase, and the AddWishlistOfflineUseCase lands in addItemUseCase. The
        // types differ, so the compiler rejects a swap.
        this.wishlistCreateUseCase = myListUseCase;
        this.addItemUseCase = wishlistCreateUseCase;
        this.myListUseCase = myListUseCase2;
    }

    @NonNull
    @Override
    public Single<Boolean> isYoutubeTrackingEnabled() {
        // Returns the Single without subscribing or scheduling, so the caller decides threading
        // and subscription.
        return permissionRequestUseCase.execute();
    }

    @Override
    public void clearListing() {
        // The Disposable from subscribe is dropped, so the work is neither tracked in nor cleared
        // with the disposables container, and no callback is told when it ends.
        cacheClearUseCase.execute().subscribe();
    }

    /**
     * Backed by GetSecondLongConfigUseCase, while getUpdateId uses GetFirstLongConfigUseCase, as in
     * the other interactors. Take care not to swap the two.
     */
    @Override
    public Long getListId() {
        return lastSyncUseCase.execute().blockingGet();
    }

    @Override
    public Long getUpdateId() {
        // blockingGet holds the calling thread until the use case emits and rethrows its error, as
        // getListId does.
        return lastUpdatedUseCase.execute().blockingGet();
    }

    // METHODS (BUSINESS LOGIC)

    public void loadConfiguration(@NonNull io.reactivex.functions.Consumer<AppConfigurationModel> onSuccess, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        // Runs with a fixed empty-string input, so the caller cannot pick which configuration is
        // loaded.
        runSingleWithInput(configurationUseCase, "", onSuccess, onError);
    }

    /**
     * Creates a free text wishlist entry with the given {@code action} as its text.
     *
     * @param action text of the entry
     */
    public void createFreeTextWishlist(@NonNull String action, @NonNull io.reactivex.functions.Action onComplete, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        // Only action varies between calls. Every other constructor argument, including the type
        // string FREETEXT and the literal 1, is fixed, and ListEntryRequest defines what each
        // position means.
        ListEntryRequest itemRequest = new ListEntryRequest("",
                                                 0,
                                                 "FREETEXT",
                                                 true,
                                                 action,
                                                 null,
                                                 1,
                                                 false,
                                                 "");
        runUseCase(wishlistCreateUseCase,
                   itemRequest,
                   onComplete,
                   onError);
    }

    /**
     *  Method used to add a list of {@code productCodes} to My List
     * @param productCodes list of product codes to be added
     */
    public void addToMyList(@NonNull List<String> productCodes, @NonNull io.reactivex.functions.Action onComplete, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        // The list is handed over unchanged; no filtering or de-duplication happens here.
        runUseCase(myListUseCase,
                   productCodes,
                   onComplete,
                   onError);
    }

    public void requestPermission(@NonNull io.reactivex.functions.Consumer<Boolean> onSuccess, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        // Runs the notification permission use case with no input; its Boolean result goes to
        // onSuccess.
        runSingle(permissionCheckUseCase, onSuccess, onError);
    }

    public void addItem(@NonNull MyListManager productDetails, @NonNull io.reactivex.functions.Action onComplete, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        // The MyListManager goes to the offline wishlist use case as its input.
        runUseCase(addItemUseCase,
                productDetails,
                onComplete,
                onError);
    }

    public <T> void fetchCatalogItem(@NonNull NamedFlag flag,
                                     @NonNull io.reactivex.functions.Consumer<T> onSuccess,
                                     @NonNull io.reactivex.functions.Consumer<Throwable> onError,
                                     @NonNull Function<CatalogDepartment, T> map) {
        // map converts the CatalogDepartment the use case yields into T before onSuccess sees it.
        // For example, a map that returns the department unchanged makes T a CatalogDepartment.
        runSingleWithInputMapped(catalogUseCase,
                                 flag,
                                 onSuccess,
                                 onError,
                                 map);
    }
}
