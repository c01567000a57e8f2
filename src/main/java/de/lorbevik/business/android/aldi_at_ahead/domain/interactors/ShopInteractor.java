/*
 * Fulfils the MyListInteractor contract on top of BaseAppInteractor, which receives the cart
 * filter, my-list item, wishlist counter and guest my-list use cases. Each interface method is
 * routed to one use case. List tiles come from the FavouriteListingUseCase, and sections come from
 * the RecipeProductsUseCase via the MabeMapper. Settings come from the ConfigurationFetchUseCase,
 * and app configuration comes from the LoadConfigurationUseCase. The three id getters block until
 * their use case emits. clearListing starts its use case without waiting for or reporting the
 * outcome.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteListingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeProductsUseCase;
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

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ShopInteractor extends BaseAppInteractor implements MyListInteractor {

    @NonNull
    private final RecipeProductsUseCase shopDetailsUseCase;

    @NonNull
    private final MabeMapper mabeMapper;

    @NonNull
    private final ConfigurationFetchUseCase shopConfigUseCase;

    @NonNull
    private final LoadConfigurationUseCase configurationUseCase;

    @NonNull
    private final FavouriteListingUseCase listingRequestUseCase;

    /**
     * Going by their types, appUpdateTimeStamp is a GetFirstLongConfigUseCase and
     * resetRateAppTimestamp is a StoreConfigTimeUseCase. rateAppTimeStamp is a
     * GetSecondLongConfigUseCase and retrieveSelectedLanguage is a GetLanguageSelectionUseCase.
     * These four are not passed to the superclass; they are stored for the id getters and
     * clearListing below.
     */
    @Inject
    ShopInteractor(@NonNull SchedulerProvider schedulerProvider,
                   @NonNull io.reactivex.disposables.CompositeDisposable disposable,
                   @NonNull CartFilterUseCase cartFilterUseCase,
                   @NonNull MyListItemUseCase myListItemUseCase,
                   @NonNull RecipeProductsUseCase shopDetailsUseCase,
                   @NonNull MabeMapper mabeMapper,
                   @NonNull ConfigurationFetchUseCase shopConfigUseCase,
                   @NonNull LoadConfigurationUseCase configurationUseCase,
                   @NonNull GetFirstLongConfigUseCase appUpdateTimeStamp,
                   @NonNull StoreConfigTimeUseCase resetRateAppTimestamp,
                   @NonNull GetSecondLongConfigUseCase rateAppTimeStamp,
                   @NonNull GetLanguageSelectionUseCase retrieveSelectedLanguage,
                   @NonNull WishlistCounterUseCase wishlistCounterUseCase,
                   @NonNull GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase,
                   @NonNull FavouriteListingUseCase listingRequestUseCase) {
        // Only the scheduler provider, the disposable and the four shared list use cases go to the
        // superclass; the rest stay with this class.
        super(schedulerProvider, disposable, cartFilterUseCase, myListItemUseCase, wishlistCounterUseCase, getGuestMyListOfflineUseCase);
        this.shopDetailsUseCase = shopDetailsUseCase;
        this.mabeMapper = mabeMapper;
        this.shopConfigUseCase = shopConfigUseCase;
        this.configurationUseCase = configurationUseCase;
        this.appUpdateTimeStamp = appUpdateTimeStamp;
        this.resetRateAppTimestamp = resetRateAppTimestamp;
        this.rateAppTimeStamp = rateAppTimeStamp;
        this.retrieveSelectedLanguage = retrieveSelectedLanguage;
        this.listingRequestUseCase = listingRequestUseCase;
    }

    /**
     * Despite its name, recipeId is a whole RecipeListRequest. It is handed unchanged to the
     * FavouriteListingUseCase, whose List<ListingItem> result goes straight to onSuccess.
     */
    @Override
    public void loadItemTiles(@NonNull RecipeListRequest recipeId, @NonNull Consumer<List<ListingItem>> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingleWithInput(listingRequestUseCase, recipeId, onSuccess, onError);
    }

    /**
     * Runs the StoreConfigTimeUseCase held in resetRateAppTimestamp and subscribes with no
     * callbacks. The method returns without waiting, and the caller learns nothing of completion
     * or failure.
     */
    @Override
    public void clearListing() {
        resetRateAppTimestamp.execute().subscribe();
    }

    /**
     * Returns the Long from the GetSecondLongConfigUseCase by blocking the calling thread on its
     * Single. An error from that Single is thrown here.
     */
    @Override
    public Long getListId() {
        return rateAppTimeStamp.execute().blockingGet();
    }

    /**
     * Passes an empty string as input, the same call ListingInteractor.fetchConfiguration makes.
     */
    @Override
    public void fetchMyListConfig(@NonNull Consumer<AppConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingleWithInput(configurationUseCase, "", onSuccess, onError);
    }

    /**
     * Blocking read of the Long from the GetFirstLongConfigUseCase; it is the counterpart of
     * getListId, which reads the second long config.
     */
    @Override
    public Long getUpdateId() {
        return appUpdateTimeStamp.execute().blockingGet();
    }

    /**
     * The store id is whatever String the GetLanguageSelectionUseCase emits, read by blocking the
     * caller until it arrives.
     */
    @Override
    public String getStoreId() {
        return retrieveSelectedLanguage.execute().blockingGet();
    }

  /**
   * The RecipeProductsUseCase result is converted by mabeMapper::map, so onSuccess receives a
   * MabeSection.
   */
  @Override
  public void loadMabeItems(@NonNull OnSaleProductsRequest request, @NonNull Consumer<MabeSection> onSuccess, @NonNull Consumer<Throwable> onError) {
    runSingleWithInputMapped(shopDetailsUseCase, request, onSuccess, onError, mabeMapper::map);
  }

    /**
     * Needs no input: the ConfigurationFetchUseCase result, a ConfigurationList, is delivered to
     * onSuccess without mapping.
     */
    @Override
    public void loadMyListSettings(@NonNull Consumer<ConfigurationList> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingle(shopConfigUseCase, onSuccess, onError);
    }
}
