/*
 * Serves the recipe list screen by running injected use cases through helpers inherited from
 * BaseAppInteractor. Tile and on-sale loads take a request object and report to Consumer
 * callbacks, while the id, update and language getters block on a Single and return its value
 * directly. Four use cases sit in inherited fields assigned in the constructor, and the on-sale
 * result passes through MabeMapper before reaching the caller. The implemented MyListInteractor is
 * the imported presentation-layer interface, whose single-type import shadows the class of the
 * same name in this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteListingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.MyListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeSection;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.MabeMapper;

import java.util.List;

import javax.inject.Inject;

/**
 * Module to handle the recipe list calls (recipe tiles, recipe search, list settings) from the
 * presentation layer
 */
public class RecipeListInteractor extends BaseAppInteractor implements MyListInteractor {
    /**
     * Recipe source for loadMabeItems, whose output is mapped to a MabeSection.
     */
    @NonNull
    private final GetRecipesUseCase listingUseCase;

    /**
     * Takes a RecipeListRequest in loadItemTiles and yields the ListingItem list directly, with no
     * mapper.
     */
    @NonNull
    private final FavouriteListingUseCase listingByRequestUseCase;

    /**
     * LoadConfigurationUseCase run by fetchMyListConfig.
     */
    @NonNull
    private final LoadConfigurationUseCase configurationUseCase;

    /**
     * Named cartSummaryUseCase but holds the ConfigurationFetchUseCase; loadMyListSettings runs it
     * to get a ConfigurationList.
     */
    @NonNull
    private final ConfigurationFetchUseCase cartSummaryUseCase;

    @NonNull
    private final MabeMapper mabeMapper;

    /**
     * Package-private constructor; only six dependencies go to BaseAppInteractor, and the rest are
     * kept here or in inherited fields.
     */
    @Inject
    RecipeListInteractor(@NonNull final SchedulerProvider schedulerProvider,
                            @NonNull final io.reactivex.disposables.CompositeDisposable compositeDisposable,
                            @NonNull final CartFilterUseCase cartFilterUseCase,
                            @NonNull final MyListItemUseCase myListItemUseCase,
                            @NonNull final GetRecipesUseCase listingUseCase,
                            @NonNull final MabeMapper mabeMapper,
                            @NonNull final ConfigurationFetchUseCase configurationFetchUseCase,
                            @NonNull final LoadConfigurationUseCase configurationUseCase,
                            @NonNull final GetFirstLongConfigUseCase getFirstLongConfigUseCase,
                            @NonNull final StoreConfigTimeUseCase storeConfigTimeUseCase,
                            @NonNull final GetSecondLongConfigUseCase getSecondLongConfigUseCase,
                            @NonNull final GetLanguageSelectionUseCase getLanguageSelectionUseCase,
                            @NonNull final WishlistCounterUseCase wishlistCounterUseCase,
                            @NonNull final GetGuestMyListOfflineUseCase guestUsecase,
                            @NonNull final FavouriteListingUseCase listingByRequestUseCasePram) {
        // super must run first, so the inherited fields written below are assigned only after
        // BaseAppInteractor's constructor has finished.
        super(schedulerProvider, compositeDisposable, cartFilterUseCase, myListItemUseCase, wishlistCounterUseCase, guestUsecase);
        this.listingUseCase = listingUseCase;
        this.mabeMapper = mabeMapper;
        this.cartSummaryUseCase = configurationFetchUseCase;
        this.configurationUseCase = configurationUseCase;
        // These four assignments fill fields declared in a superclass. getUpdateId reads
        // appUpdateTimeStamp, clearListing runs resetRateAppTimestamp, getListId reads
        // rateAppTimeStamp and getStoreId reads retrieveSelectedLanguage.
        this.appUpdateTimeStamp = getFirstLongConfigUseCase;
        this.resetRateAppTimestamp = storeConfigTimeUseCase;
        this.rateAppTimeStamp = getSecondLongConfigUseCase;
        this.retrieveSelectedLanguage = getLanguageSelectionUseCase;
        // listingByRequestUseCasePram is the FavouriteListingUseCase that loadItemTiles runs.
        this.listingByRequestUseCase = listingByRequestUseCasePram;
    }

    /**
     * Load product tiles
     *
     * @param request output request to handle the call
     * @param onSuccess response mapped to the presentation layer
     * @param onError error response
     */
    @Override
    public void loadItemTiles(@NonNull final RecipeListRequest request,
                              @NonNull final io.reactivex.functions.Consumer<List<ListingItem>> onSuccess,
                              @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        // The request goes to the use case unchanged, and onSuccess receives its ListingItem list;
        // the helper decides threading and disposal.
        runSingleWithInput(listingByRequestUseCase, request, onSuccess, onError);
    }

    /**
     * Clear the stored time stamp
     */
    @SuppressLint("CheckResult")
    @Override
    public void clearListing() {
        // The Disposable from subscribe() is dropped, which the CheckResult suppression permits.
        // It is never added to the CompositeDisposable, so disposing that composite does not
        // cancel this call.
        resetRateAppTimestamp.execute().subscribe();
    }

    /**
     * Returns the last stored time stamp (list id)
     *
     * @return stored time stamp
     */
    @Override
    public Long getListId() {
        // blockingGet holds the calling thread until the Single from rateAppTimeStamp emits, then
        // returns that Long; an error from the Single is thrown out of this method.
        return rateAppTimeStamp.execute().blockingGet();
    }

    /**
     * Fetch the my list configuration
     *
     * @param onSuccess mapped response to presentation layer
     * @param onError error response
     */
    @Override
    public void fetchMyListConfig(@NonNull final io.reactivex.functions.Consumer<AppConfigurationModel> onSuccess,
                                  @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        // The input is a fixed empty String, the same value UserInteractor.loadConfiguration
        // passes to its LoadConfigurationUseCase; the result arrives as an AppConfigurationModel.
        runSingleWithInput(configurationUseCase, "", onSuccess, onError);
    }

    /**
     * Fetch the last update time stamp
     *
     * @return stored update time stamp
     */
    @Override
    public Long getUpdateId() {
        // Blocks like getListId, but reads GetFirstLongConfigUseCase through appUpdateTimeStamp.
        return appUpdateTimeStamp.execute().blockingGet();
    }

    /**
     * Returns the user selected language code
     *
     * @return String value of the language selected
     */
    @Override
    public String getStoreId() {
        // Despite the method name, the value returned is the selected language code from
        // GetLanguageSelectionUseCase, obtained by blocking on its Single.
        return retrieveSelectedLanguage.execute().blockingGet();
    }

    /**
     * Fetch on sale products
     *
     * @param request filter request for sale
     * @param onSuccess mapped section list
     * @param onError error response
     */
    @Override
    public void loadMabeItems(@NonNull final OnSaleProductsRequest request,
                              @NonNull final io.reactivex.functions.Consumer<MabeSection> onSuccess,
                              @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        // runSingleWithInputMapped applies mabeMapper.map to the use case result before onSuccess
        // runs, so onSuccess gets the MabeSection the mapper builds.
        runSingleWithInputMapped(listingUseCase, request, onSuccess, onError, this.mabeMapper::map);
    }

    /**
     * Function to load my list settings
     *
     * @param onSuccess success response
     * @param onError error response
     */
    @Override
    public void loadMyListSettings(@NonNull final io.reactivex.functions.Consumer<ConfigurationList> onSuccess,
                                   @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        // No input is passed; onSuccess receives the ConfigurationList from the
        // ConfigurationFetchUseCase.
        runSingle(cartSummaryUseCase, onSuccess, onError);
    }
}
