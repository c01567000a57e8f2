/*
 * Loads a single Boolean from ConfigurationFlagUseCase and delivers it to the caller's callbacks
 * through the runSingle helper inherited from AppSettingsInteractor; the scheduler provider and
 * disposables go to the base class.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Inject;

public class FlagInteractor  extends AppSettingsInteractor{

  private ConfigurationFlagUseCase configurationFlagUseCase;

  @Inject
  public FlagInteractor(@NonNull final SchedulerProvider schedulerProvider,
      @NonNull final io.reactivex.disposables.CompositeDisposable disposables,
      @NonNull final ConfigurationFlagUseCase configurationFlagUseCase) {
    super(schedulerProvider, disposables);
    this.configurationFlagUseCase = configurationFlagUseCase;
  }

  /**
   * onSuccess receives the Boolean produced by ConfigurationFlagUseCase; failures go to onError.
   */
  public void loadFlag(@NonNull io.reactivex.functions.Consumer<Boolean> onSuccess, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
    runSingle(configurationFlagUseCase, onSuccess, onError);
  }
}
