/*
 * Loads carousel tiles and recipe tiles through the runners inherited from BaseAppInteractor, each
 * with a caller-supplied transformation, and loads app configuration through the unmapped runner.
 * The timestamp and language overrides read inherited use-case fields with blockingGet, so those
 * calls hold the calling thread until a value arrives. init must set those inherited fields before
 * getListId, getUpdateId, getStoreId or clearListing run.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TileList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TilePage
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe.RecipeTile
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RefreshCarouselUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipeScreenDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class RecipesPageInteractor @Inject constructor(schedulerProvider: SchedulerProvider,
                                                disposables: CompositeDisposable,
                                                retrieveRecipesPageConfiguration: GetRecipeScreenDataUseCase,
                                                updateFavouriteUseCase: MyListItemUseCase,
                                                updateCartEntry: CartFilterUseCase,
                                                retriveAppConfiguration: LoadConfigurationUseCase,
                                                getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
                                                resetRateAppTimestamp: StoreConfigTimeUseCase,
                                                getRateAppTimeStamp: GetSecondLongConfigUseCase, getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase, refreshHomeScreenCarousal: RefreshCarouselUseCase,
                                                retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase, isWishListWithInGuestLimitUseCase: WishlistCounterUseCase) :
        BaseAppInteractor(schedulerProvider, disposables, updateCartEntry, updateFavouriteUseCase,isWishListWithInGuestLimitUseCase, getGuestMyListOfflineUseCase) {

    /**
     * Assigned once in init; the other constructor use cases go either to BaseAppInteractor or to
     * inherited fields.
     */
    private val recipesPageConfigurationUseCase: GetRecipeScreenDataUseCase
    private val appConfigurationUseCase: LoadConfigurationUseCase
    private val refreshCarousalUseCase: RefreshCarouselUseCase
    /**
     * Blocks until rateAppTimeStamp, which init sets from getRateAppTimeStamp, yields its Long.
     */
    override fun getListId(): Long =
        rateAppTimeStamp.execute().blockingGet()
    /**
     * Blocking read of appUpdateTimeStamp, which init sets from getAppUpdateTimeStamp.
     */
    override fun getUpdateId(): Long =
        appUpdateTimeStamp.execute().blockingGet()

    /**
     * Blocking read of the selected-language use case's String; an error from that use case is
     * thrown here.
     */
    override fun getStoreId(): String =
        retrieveSelectedLanguage.execute().blockingGet()

    init {
        recipesPageConfigurationUseCase = retrieveRecipesPageConfiguration
        this.appConfigurationUseCase = retriveAppConfiguration
        this.refreshCarousalUseCase = refreshHomeScreenCarousal
        // These are inherited fields read by the overrides above and by clearListing, so these
        // assignments must run before any of those calls.
        this.appUpdateTimeStamp = getAppUpdateTimeStamp
        // this. is required because the constructor parameter has the same name; a bare name would
        // refer to the read-only parameter.
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.rateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguage = retrieveSelectedLanguageUseCase
    }


    /**
     * TilePage is the input to refreshCarousalUseCase, and transformation maps the TileList result
     * before onSuccess.
     */
    fun <T> loadCarousel(homeParametersRequest: TilePage, onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<TileList, T>) {
        runSingleWithInputMapped(refreshCarousalUseCase, homeParametersRequest, onSuccess, onError, transformation)
    }

    /**
     * forceRefresh is the input, and transformation expands the single RecipeTile the use case
     * yields into a List<T>, so the caller decides how the tile becomes list items.
     */
    fun <T> loadRecipes(forceRefresh: Boolean, onSuccess: Consumer<List<T>>, onError: Consumer<Throwable>, transformation: Function<RecipeTile, List<T>>) {
        runSingleWithInputMapped(recipesPageConfigurationUseCase, forceRefresh, onSuccess, onError, transformation)
    }

     /**
      * Uses an empty-string input with the unmapped runner, so onSuccess gets the
      * AppConfigurationModel as is.
      */
     fun fetchAppConfiguration(onSuccess: Consumer<AppConfigurationModel>, onError: Consumer<Throwable>) {
        runSingleWithInput(appConfigurationUseCase, "", onSuccess, onError)
    }

    /**
     * The subscribe() result is discarded and not tracked in disposables, hence the CheckResult
     * suppression; no callbacks observe the reset.
     */
    @SuppressLint("CheckResult")
    override fun clearListing() {
        this.resetRateAppTimestamp.execute().subscribe()
    }
}
