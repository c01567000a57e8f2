/*
 * Builds AuthInteractor instances through one static method, passing the scheduler provider,
 * composite disposable and logout use case straight to its constructor; nothing is cached, so each
 * call yields a new object.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class AuthInteractorFactory {
  public static AuthInteractor newInstance(
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      LogoutUseCase logoutUseCase) {
    return new AuthInteractor(schedulerProvider, compositeDisposable, logoutUseCase);
  }
}
