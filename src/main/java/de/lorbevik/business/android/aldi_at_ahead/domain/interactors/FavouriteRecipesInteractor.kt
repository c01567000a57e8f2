/*
 * Serves favourite recipes and app configuration by handing each use case, its input and the
 * caller's success and error callbacks to the runner helpers inherited from BaseAppInteractor. The
 * constructor passes the cart, favourite, wishlist-limit and offline guest list use cases to the
 * base class. init keeps the remaining ones in fields, including the inherited
 * retrieveSelectedLanguage that getStoreId reads. Results reach callers only through the Consumer
 * callbacks, and neither load method returns a value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteRecipesUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class FavouriteRecipesInteractor @Inject constructor(
        updateFavouriteUseCase: MyListItemUseCase,
        updateCartEntry: CartFilterUseCase,
        schedulerProvider: SchedulerProvider,
        disposables: CompositeDisposable,
        getFavouriteRecipesUseCase: FavouriteRecipesUseCase,
        retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
        retrieveAppConfiguration: LoadConfigurationUseCase,
        isWishListWithInGuestLimitUseCase: WishlistCounterUseCase,
        getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase
) : BaseAppInteractor(schedulerProvider, disposables, updateCartEntry, updateFavouriteUseCase, isWishListWithInGuestLimitUseCase, getGuestMyListOfflineUseCase) {

    /**
     * Set once in init from the constructor arguments; declared var but not reassigned anywhere in
     * this class.
     */
    private var favouriteRecipesUseCase: FavouriteRecipesUseCase
    private var appConfigurationUseCase: LoadConfigurationUseCase


    init {
        favouriteRecipesUseCase = getFavouriteRecipesUseCase
        this.appConfigurationUseCase = retrieveAppConfiguration
        // retrieveSelectedLanguage is declared in BaseAppInteractor, and getStoreId reads it, so
        // this assignment has to run before getStoreId is called.
        this.retrieveSelectedLanguage = retrieveSelectedLanguageUseCase

    }

    /**
     * forceRefresh is the use case input, and transformation turns the List<Recipe> into the
     * caller's List<T> before onSuccess sees it, so the caller picks the element type.
     */
    fun <T> loadFavouriteRecipes(forceRefresh: Boolean, transformation: Function<List<Recipe>, List<T>>, onSuccess: Consumer<List<T>>, onError: Consumer<Throwable>) {
        runSingleWithInputMapped(favouriteRecipesUseCase, forceRefresh, onSuccess, onError, transformation)
    }

    fun fetchAppConfiguration(onSuccess: Consumer<AppConfigurationModel>, onError: Consumer<Throwable>) {
        // Uses the unmapped runner with a fixed empty-string input, so onSuccess receives the
        // AppConfigurationModel itself.
        runSingleWithInput(appConfigurationUseCase, "", onSuccess, onError)
    }

    /**
     * Blocks the calling thread until the language selection use case yields its String, and an
     * error from that use case is thrown here to the caller.
     */
    override fun getStoreId(): String =
        retrieveSelectedLanguage.execute().blockingGet()

}
