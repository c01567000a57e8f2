/*
 * Stateless static factory that forwards ten dependencies, arg0 to arg9, to the
 * RegistrationInteractor constructor in their given order and returns the new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CreateUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a RegistrationInteractor.
 */
public final class RegistrationInteractorFactory {
  /**
   * arg3 is a ConfigurationRepository rather than a use case, and arg6 and arg8 come from
   * domain.utils. The argument positions must stay aligned with the constructor whenever it
   * changes.
   */
  public static RegistrationInteractor create(
      SchedulerProvider arg0,
      CompositeDisposable arg1,
      CreateUserUseCase arg2,
      ConfigurationRepository arg3,
      ResetConfigurationUseCase arg4,
      LoadConfigurationUseCase arg5,
      GetFirstLongConfigUseCase arg6,
      StoreConfigTimeUseCase arg7,
      GetSecondLongConfigUseCase arg8,
      GetLanguageSelectionUseCase arg9) {
    return new RegistrationInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }
}
