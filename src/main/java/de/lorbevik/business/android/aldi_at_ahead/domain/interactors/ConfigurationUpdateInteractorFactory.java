/*
 * Builds a ConfigurationUpdateInteractor by hand from a scheduler provider, a composite disposable
 * and seven use cases, passing each one straight to the constructor; nothing is cached, so every
 * call yields a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreAppVersionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns.UpdateDeliveryAndReturnsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Holds a single static method and no state.
 */
public final class ConfigurationUpdateInteractorFactory {
  public static ConfigurationUpdateInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      ResetConfigurationUseCase resetConfigurationUseCase,
      GetLanguageSelectionUseCase languageSelectionUseCase, SetLanguageUseCase languageUseCase,
      SaveConfigurationUseCase saveConfigurationUseCase,
      StoreAppVersionUseCase storeAppVersionUseCase,
      UpdateDeliveryAndReturnsUseCase deliveryAndReturnsUseCase,
      LanguageListUseCase listUseCase) {
    // The argument order must match the ConfigurationUpdateInteractor constructor exactly, so
    // reordering the parameters on either side needs the other side updated as well.
    return new ConfigurationUpdateInteractor(schedulerProvider, compositeDisposable,
        resetConfigurationUseCase, languageSelectionUseCase, languageUseCase,
        saveConfigurationUseCase, storeAppVersionUseCase, deliveryAndReturnsUseCase, listUseCase);
  }
}
