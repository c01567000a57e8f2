/*
 * Creates FavouriteRecipesInteractor objects through a single static method that forwards its nine
 * arguments unchanged. No instance is kept, so every call returns a new interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteRecipesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class FavouriteInteractorFactory {

  /**
   * This parameter list starts with the my-list and cart-filter use cases, ahead of the scheduler
   * provider and disposable, unlike the other factories in this package. The arguments are
   * forwarded in exactly this order, so they must stay aligned with the FavouriteRecipesInteractor
   * constructor's parameter order whenever either side changes.
   */
  public static FavouriteRecipesInteractor get(
      MyListItemUseCase myListItemUseCase,
      CartFilterUseCase cartFilterUseCase,
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      FavouriteRecipesUseCase favouriteRecipesUseCase,
      GetLanguageSelectionUseCase getLanguageSelectionUseCase,
      LoadConfigurationUseCase loadConfigurationUseCase,
      WishlistCounterUseCase wishlistCounterUseCase,
      GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase) {
    return new FavouriteRecipesInteractor(
        myListItemUseCase,
        cartFilterUseCase,
        schedulerProvider,
        compositeDisposable,
        favouriteRecipesUseCase,
        getLanguageSelectionUseCase,
        loadConfigurationUseCase,
        wishlistCounterUseCase,
        getGuestMyListOfflineUseCase);
  }
}
