/*
 * Static factory whose create method builds a HomeScreenInteractor from nine dependencies passed
 * straight to its constructor. Each call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SpecialBuysUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetAemConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CheckoutInteractorFactory {
  public static HomeScreenInteractor create(
      SchedulerProvider arg0,
      CompositeDisposable arg1,
      SpecialBuysUseCase arg2,
      IsAuthenticatedUseCase arg3,
      GetPageConfigurationUseCase arg4,
      GetAemConfigFlagUseCase arg5,
      GetCategoryUseCase arg6,
      LoadConfigurationUseCase arg7,
      GetLanguageSelectionUseCase arg8) {
    // Arguments are matched to the constructor by position alone: arg0 and arg1 are the scheduler
    // provider and CompositeDisposable, and arg2 to arg8 are the seven use cases, in the
    // constructor's parameter order.
    return new HomeScreenInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }
}
