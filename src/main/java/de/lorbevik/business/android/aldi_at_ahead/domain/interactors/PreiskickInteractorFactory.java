/*
 * Builds a PreiskickInteractor from dependencies the caller supplies. The factory keeps no state,
 * so every call to create returns a new instance. The constructor it calls passes six of the
 * dependencies to BaseAppInteractor and stores the rest in its own fields or in inherited ones.
 * After that, the interactor is ready for its load and update methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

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

import javax.inject.Provider;

/**
 * PreiskickInteractor's constructor is package-private, so this factory must stay in its
 * package. All sixteen arguments are forwarded in constructor order.
 */
public final class PreiskickInteractorFactory {
  /**
   * Names here follow the constructor, not the types. appUpdateTimeStamp is a
   * GetFirstLongConfigUseCase, rateAppTimeStamp is a GetSecondLongConfigUseCase and
   * resetRateAppTimestamp is a StoreConfigTimeUseCase. cartUseCase lands in the constructor's
   * loadUseCase parameter.
   */
  public static PreiskickInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable, PreiskickProductUseCase productUseCase,
      GetAemDataUseCase aemConfigUseCase, CartFilterUseCase cartFilterUseCase,
      MyListItemUseCase myListItemUseCase, GetCartUseCase cartUseCase,
      AddWishlistOfflineUseCase updateItemUseCase, FavouriteListUseCase favouriteUseCase,
      GetFirstLongConfigUseCase appUpdateTimeStamp,
      StoreConfigTimeUseCase resetRateAppTimestamp,
      GetSecondLongConfigUseCase rateAppTimeStamp,
      LoadConfigurationUseCase configurationUseCase,
      GetLanguageSelectionUseCase retrieveSelectedLanguage,
      WishlistCounterUseCase wishlistCounterUseCase,
      GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase) {
    // Arguments are matched by position only. Each parameter here declares a different type, in
    // the same order as the constructor's list, so after a constructor change this list must be
    // compared type by type. Nothing here checks for null. The constructor's @NonNull marks are
    // annotations only, and its own field assignments do not check either, so a null argument is
    // simply stored.
    return new PreiskickInteractor(schedulerProvider, compositeDisposable, productUseCase,
        aemConfigUseCase, cartFilterUseCase, myListItemUseCase, cartUseCase, updateItemUseCase,
        favouriteUseCase, appUpdateTimeStamp, resetRateAppTimestamp, rateAppTimeStamp,
        configurationUseCase, retrieveSelectedLanguage, wishlistCounterUseCase,
        getGuestMyListOfflineUseCase);
  }
}
