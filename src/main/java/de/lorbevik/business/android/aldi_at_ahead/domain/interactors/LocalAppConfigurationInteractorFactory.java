/*
 * Builds a LocalConfigurationInteractor from a scheduler provider, a CompositeDisposable and the
 * GetAppConfigurationUseCase of the localappconfiguration package, not the same-named class in
 * domain.usecase. Each call creates a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.localappconfiguration.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LocalAppConfigurationInteractorFactory {
  public static LocalConfigurationInteractor create(
      SchedulerProvider arg0, CompositeDisposable arg1, GetAppConfigurationUseCase arg2) {
    return new LocalConfigurationInteractor(arg0, arg1, arg2);
  }
}
