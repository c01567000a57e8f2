/*
 * Assembles a HomeInteractor from twenty-two collaborators in one static call. First come the
 * scheduler provider and composite disposable. Then come use cases for the home screen, my-list
 * and cart, favourites and wishlist, aem config flags and categories, configuration loading, the
 * two long config getters, the config-time and Bv token stores, language selection, carousel
 * refresh, and analytics event status and app configuration. The factory holds no state and does
 * no wiring of its own. Each argument is handed to the constructor unchanged and in the order
 * received, so every call produces a separate interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RefreshCarouselUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.GetAnalyticsEventStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.SetAnalyticsEventStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetAemConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreBvAuthTokenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetGuestMyListOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class HomeInteractorFactory {
  /**
   * The call below passes every parameter once, in signature order. Two names do not follow their
   * types. favouriteListUseCaseHolder is a FavouriteListUseCase passed as is, and
   * getAemFlagUseCase is a GetCategoryUseCase that lands in the eleventh constructor slot, right
   * after the GetAemConfigFlagUseCase. Adding a collaborator means adding it both to this
   * signature and at the matching position of the call.
   */
  public static HomeInteractor get(
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      HomeScreenUseCase homeScreenUseCase,
      MyListItemUseCase myListItemUseCase,
      CartFilterUseCase cartFilterUseCase,
      GetCartWithFavouritesUseCase getCartWithFavouritesUseCase,
      StoreBvAuthTokenUseCase storeBvAuthTokenUseCase,
      FavouriteListUseCase favouriteListUseCaseHolder,
      AddWishlistOfflineUseCase addWishlistOfflineUseCase,
      GetAemConfigFlagUseCase getAemConfigFlagUseCase,
      GetCategoryUseCase getAemFlagUseCase,
      LoadConfigurationUseCase loadConfigurationUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase,
      StoreConfigTimeUseCase storeConfigTimeUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase,
      RefreshCarouselUseCase refreshCarouselUseCase,
      GetLanguageSelectionUseCase getLanguageSelectionUseCase,
      WishlistCounterUseCase wishlistCounterUseCase,
      GetGuestMyListOfflineUseCase getGuestMyListOfflineUseCase,
      GetAnalyticsEventStatusUseCase getAnalyticsEventStatusUseCase,
      SetAnalyticsEventStatusUseCase setAnalyticsEventStatusUseCase,
      GetAppConfigurationUseCase getAppConfigurationUseCase) {
        // Position matters here. The first long config getter, the config-time store and the
        // second long config getter sit in slots 13 to 15. The three use cases from the analytics
        // package close the list, matching the signature above.
        return new HomeInteractor(
                schedulerProvider,
                compositeDisposable,
                homeScreenUseCase,
                myListItemUseCase,
                cartFilterUseCase,
                getCartWithFavouritesUseCase,
                storeBvAuthTokenUseCase,
                favouriteListUseCaseHolder,
                addWishlistOfflineUseCase,
                getAemConfigFlagUseCase,
                getAemFlagUseCase,
                loadConfigurationUseCase,
                getFirstLongConfigUseCase,
                storeConfigTimeUseCase,
                getSecondLongConfigUseCase,
                refreshCarouselUseCase,
                getLanguageSelectionUseCase,
                wishlistCounterUseCase,
                getGuestMyListOfflineUseCase,
                getAnalyticsEventStatusUseCase,
                setAnalyticsEventStatusUseCase,
                getAppConfigurationUseCase);
    }
}
