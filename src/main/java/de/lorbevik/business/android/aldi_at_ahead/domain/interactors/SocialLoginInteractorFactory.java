/*
 * Creates a SocialLoginInteractor from a scheduler provider, a composite disposable, the login,
 * login-request, user-profile, reset-configuration and load-configuration use cases, and the
 * configuration and token repositories. It keeps no state and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login.LoginRequestUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login.LoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class SocialLoginInteractorFactory {
  public static SocialLoginInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable, LoginUseCase loginUseCase,
      LoginRequestUseCase loginRequestUseCase, GetUserProfileUseCase getUserProfileUseCase,
      ConfigurationRepository configurationRepository,
      ResetConfigurationUseCase resetConfigurationUseCase,
      LoadConfigurationUseCase loadConfigurationUseCase, TokenRepository tokenRepository) {
    // The two repositories are passed alongside the use cases in the positional order the
    // constructor expects, so any change to that constructor's parameter list must be mirrored
    // here.
    return new SocialLoginInteractor(schedulerProvider, compositeDisposable, loginUseCase,
        loginRequestUseCase, getUserProfileUseCase, configurationRepository,
        resetConfigurationUseCase, loadConfigurationUseCase, tokenRepository);
  }
}
