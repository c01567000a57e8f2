package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileInfoUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePasswordInteractorFactory {
  /**
   * The ChangePasswordInteractor constructor is package-private, so this factory has to stay in the same
   * package. The five arguments follow that constructor's order.
   */
  public static ChangePasswordInteractor create(
      SchedulerProvider arg0,
      CompositeDisposable arg1,
      ProfileInfoUpdateUseCase arg2,
      LoadConfigurationUseCase arg3,
      LogoutUseCase arg4) {
    return new ChangePasswordInteractor(arg0, arg1, arg2, arg3, arg4);
  }
}
