/*
 * Exposes a Completable use case whose execute returns LoginRepository.refreshToken, so running it
 * performs the repository's token refresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ClearSessionUseCase implements CompletableUseCase{

  @NonNull private LoginRepository authRepository;

  @Inject
  public ClearSessionUseCase(@NonNull LoginRepository authRepository) {
    this.authRepository = authRepository;
  }

  @NonNull
  @Override
  public Completable execute() {
    // No other cleanup is chained here, and completion and errors are those of refreshToken.
    return authRepository.refreshToken();
  }
}
