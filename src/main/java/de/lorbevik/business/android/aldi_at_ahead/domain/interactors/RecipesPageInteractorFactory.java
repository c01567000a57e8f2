package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RefreshCarouselUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipeScreenDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Static construction helper for RecipesPageInteractor. Every argument is forwarded positionally
 * in the constructor's order, so a new or reordered constructor dependency must be mirrored here.
 */
public final class RecipesPageInteractorFactory {
  /**
   * local_repository is a StoreConfigTimeUseCase and configUseCase is a
   * GetSecondLongConfigUseCase. The names do not follow the types, so match arguments by type, not
   * by name.
   */
  public static RecipesPageInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      GetRecipeScreenDataUseCase getRecipeScreenDataUseCase,
      MyListItemUseCase itemUseCase, CartFilterUseCase filterUseCase,
      LoadConfigurationUseCase configurationUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase,
      StoreConfigTimeUseCase local_repository, GetSecondLongConfigUseCase configUseCase,
      GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase,
      RefreshCarouselUseCase homeScreenUseCase,
      GetLanguageSelectionUseCase languageSelectionUseCase,
      WishlistCounterUseCase wishlistCounterUseCase) {
    return new RecipesPageInteractor(schedulerProvider, compositeDisposable,
        getRecipeScreenDataUseCase, itemUseCase, filterUseCase, configurationUseCase,
        getFirstLongConfigUseCase, local_repository, configUseCase, getGuestMyListOfflineUseCase,
        homeScreenUseCase, languageSelectionUseCase, wishlistCounterUseCase);
  }
}
