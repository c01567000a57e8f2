/*
 * Creates a new AuthUserInteractor on each call, forwarding the scheduler provider, the caller's
 * CompositeDisposable and the auth, user fetch, app configuration and language selection use cases
 * in the order received.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

public final class ProfileInteractorFactory {
  public static AuthUserInteractor newInstance(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable disposables,
      GetAuthUseCase authUseCase,
      UserFetchUseCase userFetchUseCase,
      GetAppConfigurationUseCase appConfigurationUseCase,
      GetLanguageSelectionUseCase languageSelectionUseCase) {
    return new AuthUserInteractor(schedulerProvider, disposables, authUseCase, userFetchUseCase,
        appConfigurationUseCase, languageSelectionUseCase);
  }
}
