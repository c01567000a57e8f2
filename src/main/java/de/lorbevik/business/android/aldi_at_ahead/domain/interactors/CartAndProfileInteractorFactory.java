/*
 * Static factory that builds a CartAndProfileInteractor by passing its eight arguments, in order,
 * to the public constructor. Each call creates a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.ClearSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCheckoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CartAndProfileInteractorFactory {
  public static CartAndProfileInteractor create(
      SchedulerProvider arg0,
      CompositeDisposable arg1,
      GetCheckoutUseCase arg2,
      ClearSessionUseCase arg3,
      GetUserProfileUseCase arg4,
      LogoutUseCase arg5,
      GetAppConfigurationUseCase arg6,
      GetLanguageSelectionUseCase arg7) {
    // arg6 is the GetAppConfigurationUseCase from domain.usecase. It is a different class from the
    // one with the same simple name in domain.usecase.localappconfiguration, which
    // LocalAppConfigurationInteractorFactory uses.
    return new CartAndProfileInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
}
