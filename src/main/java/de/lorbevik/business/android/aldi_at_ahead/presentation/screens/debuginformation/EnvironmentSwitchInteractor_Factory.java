/*
 * Creates EnvironmentSwitchInteractor instances from providers for the scheduler provider, the
 * disposable container and the switch use case. get asks each provider again on every call, so
 * each call returns a new interactor, and a new container too if that provider hands out new ones.
 * newInstance passes the three dependencies straight to the public constructor for callers that
 * already hold them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.environmentswitch.SwitchEnvironmentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class EnvironmentSwitchInteractor_Factory implements Provider<EnvironmentSwitchInteractor> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  private final Provider<SwitchEnvironmentUseCase> environmentSwitchUseCaseProvider;

  public EnvironmentSwitchInteractor_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<SwitchEnvironmentUseCase> environmentSwitchUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.environmentSwitchUseCaseProvider = environmentSwitchUseCaseProvider;
  }

  @Override
  public EnvironmentSwitchInteractor get() {
    // The providers are read in constructor order: scheduler, then disposable container, then use
    // case.
    return newInstance(schedulerProvider.get(), compositeDisposableProvider.get(), environmentSwitchUseCaseProvider.get());
  }

  public static EnvironmentSwitchInteractor newInstance(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      SwitchEnvironmentUseCase environmentSwitchUseCase) {
    return new EnvironmentSwitchInteractor(schedulerProvider, compositeDisposable, environmentSwitchUseCase);
  }
}
