/*
 * Builds a NavigationMenuInteractor from the scheduler provider, the caller's CompositeDisposable
 * and the menu's configuration, logout, user, authentication and cart use cases, creating a new
 * instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

public final class AccountInteractorFactory {
  public static NavigationMenuInteractor newInstance(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable disposables,
      GetAppConfigurationUseCase appConfigurationUseCase,
      LogoutUseCase logoutUseCase,
      UserFetchUseCase userFetchUseCase,
      GetUserUseCase userUseCase,
      IsAuthenticatedUseCase isAuthenticatedUseCase,
      GetAuthUseCase authUseCase,
      GetCartWithFavouritesUseCase cartWithFavouritesUseCase) {
    // The constructor takes isAuthenticatedUseCase before userUseCase, the reverse of this
    // method's parameter order, so those two are swapped here while the rest keep their positions.
    return new NavigationMenuInteractor(schedulerProvider, disposables, appConfigurationUseCase, logoutUseCase,
        userFetchUseCase, isAuthenticatedUseCase, userUseCase, authUseCase, cartWithFavouritesUseCase);
  }
}
