/*
 * Builds a new EmbeddedWebViewInteractor on each get() call, taking every dependency from its own
 * Provider at that moment. newInstance builds one from ready-made dependencies instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.ClearSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EmbeddedWebViewInteractorFactory implements Provider<EmbeddedWebViewInteractor> {
  /**
   * The arguments follow the constructor's order: schedulers, disposables, clear-session, profile,
   * configuration, then language selection.
   */
  @Override
  public EmbeddedWebViewInteractor get() {
    return newInstance(provideSchedulerProvider.get(), provideDisposableSupplier.get(), clearSessionUseCase.get(), getUserProfileUseCase.get(), getAppConfigUseCase.get(),getLanguageSelectionUseCase.get());
  }

  /**
   * Holds Providers rather than values, so each get() receives whatever each Provider returns at
   * that moment, which depends on how that Provider is scoped.
   */
  private final Provider<SchedulerProvider> provideSchedulerProvider;
  private final Provider<CompositeDisposable> provideDisposableSupplier;
  private final Provider<ClearSessionUseCase> clearSessionUseCase;
  private final Provider<GetUserProfileUseCase> getUserProfileUseCase;
  private final Provider<GetAppConfigurationUseCase> getAppConfigUseCase;
  private final Provider<GetLanguageSelectionUseCase> getLanguageSelectionUseCase;

  /**
   * Only stores the Providers and calls none of them, so no dependency is created until get().
   */
  public EmbeddedWebViewInteractorFactory(Provider<SchedulerProvider> provideSchedulerProvider,
      Provider<CompositeDisposable> provideDisposableSupplier,
      Provider<ClearSessionUseCase> clearSessionUseCase,
      Provider<GetUserProfileUseCase> getUserProfileUseCase, Provider<GetAppConfigurationUseCase> getAppConfigUseCase,
      Provider<GetLanguageSelectionUseCase> getLanguageSelectionUseCase) {
    this.provideSchedulerProvider = provideSchedulerProvider;
    this.provideDisposableSupplier = provideDisposableSupplier;
    this.clearSessionUseCase = clearSessionUseCase;
    this.getUserProfileUseCase = getUserProfileUseCase;
    this.getAppConfigUseCase = getAppConfigUseCase;
    this.getLanguageSelectionUseCase = getLanguageSelectionUseCase;
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so a caller that already
   * holds the dependencies does not need Providers.
   */
  public static EmbeddedWebViewInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableSupplier, ClearSessionUseCase authUseCase,
      GetUserProfileUseCase profileUseCase, GetAppConfigurationUseCase configurationUseCase, GetLanguageSelectionUseCase languageSelectionUseCase) {
    return new EmbeddedWebViewInteractor(schedulerProvider, disposableSupplier, authUseCase, profileUseCase, configurationUseCase, languageSelectionUseCase);
  }
}
