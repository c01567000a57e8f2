/*
 * Creates a new RefreshConfigInteractor with two separate CompositeDisposable containers,
 * disposables first and otherDisposables second, together with the refresh and configuration reset
 * use cases.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

public final class RefreshInteractorFactory {
  public static RefreshConfigInteractor newInstance(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable disposables,
      io.reactivex.disposables.CompositeDisposable otherDisposables,
      RefreshUseCase refreshUseCase,
      ResetConfigurationUseCase resetConfigurationUseCase) {
    // Both containers share one type, so swapping them here would still compile.
    return new RefreshConfigInteractor(schedulerProvider, disposables, otherDisposables, refreshUseCase,
        resetConfigurationUseCase);
  }
}
