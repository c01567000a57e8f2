/*
 * Creates RecipeListInteractor objects from fifteen collaborators in the same layout as
 * ShopInteractorFactory. The only difference is the fifth argument, which is a GetRecipesUseCase
 * where the shop factory takes a RecipeProductsUseCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteListingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipesUseCase;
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

/**
 * Static creation helper for RecipeListInteractor. It keeps no state, so every call builds a new
 * instance.
 */
public final class ShoppingInteractorFactory {
  /**
   * The GetRecipesUseCase is forwarded with the MabeMapper, which follows it in the argument list.
   * The other thirteen values are the same types of collaborators that ShopInteractorFactory
   * takes, and they are passed through unchanged.
   */
  public static RecipeListInteractor get(
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      CartFilterUseCase cartFilterUseCase,
      MyListItemUseCase myListItemUseCase,
      GetRecipesUseCase getRecipesUseCase,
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
    // Arguments go to the RecipeListInteractor constructor in exactly the order declared above.
    // Any reordering of that constructor's parameters has to be repeated here.
    return new RecipeListInteractor(
        schedulerProvider,
        compositeDisposable,
        cartFilterUseCase,
        myListItemUseCase,
        getRecipesUseCase,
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
