/*
 * Sends a profile update for the signed-in user. The login repository's auth state supplies the
 * email, and the caller's LoginRequest supplies the details. Both go to the user repository's
 * updateProfile, and the returned Completable ends when that call does.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class ProfileDetailsUpdateUseCase implements ParamCompletableUseCase<LoginRequest> {

    @NonNull
    private LoginRepository loginRepository;
    @NonNull
    private UserRepository userRepository;

    @Inject
    public ProfileDetailsUpdateUseCase(@NonNull LoginRepository loginRepository, @NonNull UserRepository userRepository){
        this.loginRepository=loginRepository;
        this.userRepository=userRepository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull LoginRequest request) {
        // Nothing runs until subscription. If getAuthState fails, updateProfile is never called
        // and the subscriber gets that error.
        return loginRepository.getAuthState().flatMapCompletable(user -> updateProfileDetails(request, user));
    }

    private CompletableSource updateProfileDetails(LoginRequest request, AuthUser user) throws Exception {
        // Only the email is taken from the auth user; the request is forwarded as received.
        return userRepository.updateProfile(user.getEmail(), request);
    }
}
