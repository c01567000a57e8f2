/*
 * Creates a LoginInteractor from its scheduler provider, composite disposable, profile-details use
 * case and logout use case, returning a new instance on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileDetailsUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class LoginInteractorFactory {
  public static LoginInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable, ProfileDetailsUpdateUseCase profileUseCase,
      LogoutUseCase authUseCase) {
    // Argument order matches the LoginInteractor constructor.
    return new LoginInteractor(schedulerProvider, compositeDisposable, profileUseCase, authUseCase);
  }
}
