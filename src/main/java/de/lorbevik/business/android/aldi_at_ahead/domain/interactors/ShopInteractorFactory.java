/*
 * Builds ShopInteractor instances through one static method that forwards fifteen collaborators
 * unchanged and in order. It keeps no state, so each call returns a separate interactor, even when
 * the same use case objects are passed in again.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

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
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.MabeMapper;

import javax.inject.Provider;

public final class ShopInteractorFactory {
  /**
   * Parameter names here follow the types, while the ShopInteractor constructor names some of the
   * same objects differently. recipeProductsUseCase arrives there as shopDetailsUseCase, and
   * configurationFetchUseCase as shopConfigUseCase. The two long config getters become
   * appUpdateTimeStamp and rateAppTimeStamp, storeConfigTimeUseCase becomes resetRateAppTimestamp,
   * and favouriteListingUseCase becomes listingRequestUseCase.
   */
  public static ShopInteractor get(
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      CartFilterUseCase cartFilterUseCase,
      MyListItemUseCase myListItemUseCase,
      RecipeProductsUseCase recipeProductsUseCase,
      MabeMapper mabeMapper,
      ConfigurationFetchUseCase configurationFetchUseCase,
      LoadConfigurationUseCase loadConfigurationUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase,
      StoreConfigTimeUseCase storeConfigTimeUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase,
      GetLanguageSelectionUseCase getLanguageSelectionUseCase,
      WishlistCounterUseCase wishlistCounterUseCase,
      GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase,
      FavouriteListingUseCase favouriteListingUseCase) {
    // The ShopInteractor constructor has no access modifier, and this call compiles because the
    // factory is in the same package. The public static method therefore lets code elsewhere build
    // one with explicit arguments.
    return new ShopInteractor(
        schedulerProvider,
        compositeDisposable,
        cartFilterUseCase,
        myListItemUseCase,
        recipeProductsUseCase,
        mabeMapper,
        configurationFetchUseCase,
        loadConfigurationUseCase,
        getFirstLongConfigUseCase,
        storeConfigTimeUseCase,
        getSecondLongConfigUseCase,
        getLanguageSelectionUseCase,
        wishlistCounterUseCase,
        getGuestMyListOfflineUseCase,
        favouriteListingUseCase);
  }
}
