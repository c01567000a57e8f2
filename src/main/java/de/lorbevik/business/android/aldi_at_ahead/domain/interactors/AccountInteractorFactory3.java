/*
 * Builds a new AccountInteractor on every call by passing its seven arguments straight to the
 * constructor in the order received, with no caching or validation.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.ClearSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class AccountInteractorFactory3 {
  public static AccountInteractor create(SchedulerProvider parameter,
      io.reactivex.disposables.CompositeDisposable parameter2, ClearSessionUseCase parameter3,
      GetUserProfileUseCase parameter4, LogoutUseCase parameter5, GetAuthUseCase parameter6,
      GetAppConfigurationUseCase parameter7) {
    // All seven parameter types differ, so a wrong argument order fails to compile rather than
    // wiring the wrong use case into a field.
    return new AccountInteractor(parameter, parameter2, parameter3, parameter4, parameter5, parameter6, parameter7);
  }
}
