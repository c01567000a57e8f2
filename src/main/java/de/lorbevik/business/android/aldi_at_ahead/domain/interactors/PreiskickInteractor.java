/*
 * Serves a product screen: it loads products for a PromoRequest, a page's key-value configuration,
 * the cart summary and the app configuration, and it saves list items offline, each through one
 * use case and a base-class run helper that delivers to the caller's callbacks. The loaders take a
 * mapper, so the caller picks the type that onSuccess receives. The class also implements
 * base-class hooks that read or store configuration values: the two Long getters and the store ID
 * getter block until their use case yields, while clearListing starts its use case without
 * waiting. Cart filtering, list items, wishlist count and guest-list data are handed to
 * BaseAppInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick.PreiskickProducts;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PromoRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.PreiskickProductUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetAemDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

public class PreiskickInteractor extends BaseAppInteractor {
    @NonNull
    private PreiskickProductUseCase productUseCase;

    @NonNull
    private GetAemDataUseCase aemConfigUseCase;

    @NonNull
    private GetCartUseCase cartLoadUseCase;

    @NonNull
    private final AddWishlistOfflineUseCase updateItemUseCase;

    @NonNull
    private FavouriteListUseCase favouriteUseCase;

    @NonNull
    private final LoadConfigurationUseCase configurationUseCase;

    @Inject
    PreiskickInteractor(@NonNull SchedulerProvider schedulerProvider,
                             @NonNull io.reactivex.disposables.CompositeDisposable compositeDisposable,
                             @NonNull PreiskickProductUseCase productUseCase,
                             @NonNull GetAemDataUseCase aemConfigUseCase,
                             @NonNull CartFilterUseCase cartFilterUseCase,
                             @NonNull MyListItemUseCase myListItemUseCase,
                             @NonNull GetCartUseCase loadUseCase,
                             @NonNull AddWishlistOfflineUseCase updateItemUseCase1,
                             @NonNull FavouriteListUseCase favouriteUseCase,
                             @NonNull GetFirstLongConfigUseCase appUpdateTimeStamp,
                             @NonNull StoreConfigTimeUseCase resetRateAppTimestamp,
                             @NonNull GetSecondLongConfigUseCase rateAppTimeStamp,
                             @NonNull LoadConfigurationUseCase configurationUseCase,
                             @NonNull GetLanguageSelectionUseCase retrieveSelectedLanguage,
                             @NonNull WishlistCounterUseCase wishlistCounterUseCase,
                             @NonNull GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase) {
        // Four use cases go to BaseAppInteractor and the rest are kept here. The timestamp,
        // store-time and language use cases are assigned to fields this class does not declare, so
        // those fields are inherited from a superclass.
        super(schedulerProvider, compositeDisposable, cartFilterUseCase, myListItemUseCase, wishlistCounterUseCase, getGuestMyListOfflineUseCase);
        this.productUseCase = productUseCase;
        this.aemConfigUseCase = aemConfigUseCase;
        this.cartLoadUseCase = loadUseCase;
        // The updateItemUseCase1 parameter is stored as updateItemUseCase, which updateItem runs.
        this.updateItemUseCase = updateItemUseCase1;
        this.favouriteUseCase = favouriteUseCase;
        this.appUpdateTimeStamp = appUpdateTimeStamp;
        this.resetRateAppTimestamp = resetRateAppTimestamp;
        this.rateAppTimeStamp = rateAppTimeStamp;
        this.configurationUseCase = configurationUseCase;
        this.retrieveSelectedLanguage = retrieveSelectedLanguage;
    }

    /**
     * request is not marked NonNull and becomes the product use case's input, and the
     * PreiskickProducts result is mapped to T for onSuccess. Here the mapper comes before the
     * callbacks, unlike in loadAemConfig.
     */
    public <T> void loadProduct(PromoRequest request,
                                @NonNull Function<PreiskickProducts, T> mapperFunction,
                                @NonNull Consumer<T> onSuccess,
                                @NonNull Consumer<Throwable> onError) {
        runSingleWithInputMapped(productUseCase, request, onSuccess, onError, mapperFunction);
    }

    /**
     * page is the use case input, and the resulting Map<String, String> goes through
     * mapperFunction before onSuccess.
     */
    public <T> void loadAemConfig(@NonNull String page,
                                  @NonNull Consumer<T> onSuccess,
                                  @NonNull Consumer<Throwable> onError,
                                  @NonNull Function<Map<String, String>, T> mapperFunction) {
        runSingleWithInputMapped(aemConfigUseCase, page, onSuccess, onError, mapperFunction);
    }

    /**
     * Unlike the other loaders, this one takes no input for its use case.
     */
    public <T> void loadCart(@NonNull Function<CartSummary, T> mapper,
                             @NonNull Consumer<T> onSuccess,
                             @NonNull Consumer<Throwable> onError) {
        runSingleMapped(cartLoadUseCase, onSuccess, onError, mapper);
    }

    @Override
    public void clearListing() {
        // The returned stream is subscribed with no callbacks and is not added to the composite
        // disposable, so this method returns at once and its outcome is not observed here.
        resetRateAppTimestamp.execute().subscribe();
    }

    @Override
    public Long getListId() {
        // blockingGet waits on the calling thread until the use case emits, so a call from the
        // main thread holds it for as long as the lookup takes.
        return rateAppTimeStamp.execute().blockingGet();
    }

    public void loadConfiguration(@NonNull Consumer<AppConfigurationModel> onSuccess,
                                  @NonNull Consumer<Throwable> onError) {
        // The configuration use case takes a String input, and this call always passes an empty
        // one.
        runSingleWithInput(configurationUseCase, "", onSuccess, onError);
    }

    @Override
    public Long getUpdateId() {
        // Same blocking read as getListId, but through the first Long configuration use case.
        return appUpdateTimeStamp.execute().blockingGet();
    }

    @NonNull
    @Override
    public String getStoreId() {
        // Returns the selected-language use case's value as the store ID, blocking until it
        // arrives.
        return retrieveSelectedLanguage.execute().blockingGet();
    }

    public void updateItem(@NonNull MyListManager manager,
                           @NonNull io.reactivex.functions.Action onSuccess,
                           @NonNull Consumer<Throwable> onError) {
        // Runs the offline wishlist use case with the manager as input. onSuccess is an Action, so
        // the caller learns only that the work completed, not any value.
        runUseCase(updateItemUseCase, manager, onSuccess, onError);
    }
}
