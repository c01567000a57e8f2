/*
 * Builds a LocalizationInteractor from a scheduler provider, a composite disposable and the
 * page-configuration use case, creating a new object on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class LocalizationInteractorFactory {
  public static LocalizationInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      GetPageConfigurationUseCase pageConfigurationUseCase) {
    // Arguments go to the constructor in its declared order.
    return new LocalizationInteractor(schedulerProvider, compositeDisposable,
        pageConfigurationUseCase);
  }
}
