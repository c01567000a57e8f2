/*
 * Creates a new FlagInteractor from a scheduler provider, a CompositeDisposable and the
 * configuration flag use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

public final class SessionInteractorFactory {
  public static FlagInteractor newInstance(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable disposables,
      ConfigurationFlagUseCase configurationFlagUseCase) {
    return new FlagInteractor(schedulerProvider, disposables, configurationFlagUseCase);
  }
}
