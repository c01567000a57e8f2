/*
 * Runs a social login by passing the request straight to the login repository's code-based login
 * and returning the resulting user session as a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class SocialLoginUseCase implements ParamSingleUseCase<SocialLoginRequest, UserSession> {

    @NonNull
    private LoginRepository loginRepository;

    @Inject
    public SocialLoginUseCase(@NonNull LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    @NonNull
    @Override
    public Single<UserSession> executeWith(@NonNull SocialLoginRequest loginRequest) {
        // Nothing is added here, so when the login runs and how its errors arrive depend on
        // loginWithCode alone.
        return this.loginRepository.loginWithCode(loginRequest);
    }

}
