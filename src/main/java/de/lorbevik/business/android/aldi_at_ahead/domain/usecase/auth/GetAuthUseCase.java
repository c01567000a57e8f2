/*
 * Supplies the current authentication state as an AuthUser by returning
 * LoginRepository.getAuthState unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetAuthUseCase implements SingleUseCase<AuthUser> {

  @NonNull private LoginRepository authRepository;

  @Inject
  public GetAuthUseCase(@NonNull LoginRepository authRepository) {
    this.authRepository = authRepository;
  }

  @NonNull
  @Override
  public Single<AuthUser> execute() {
    // Called anew on each execute, so each Single reflects what the repository returns at that
    // time, and errors pass through untouched.
    return authRepository.getAuthState();
  }
}
