/*
 * Submits a UserPasswordRequest to the user repository's changePassword for the signed-in user,
 * using the email from the login repository's auth state. The work is lazy and starts when the
 * returned Completable is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserPasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class ProfileStatusUpdateUseCase implements ParamCompletableUseCase<UserPasswordRequest> {

    @NonNull
    private LoginRepository profileRepository;
    @NonNull
    private UserRepository userRepository;

    @Inject
    public ProfileStatusUpdateUseCase(@NonNull LoginRepository profileRepository,
                               @NonNull UserRepository userRepository){
        this.profileRepository=profileRepository;
        this.userRepository=userRepository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull UserPasswordRequest request) {
        // flatMapCompletable chains the repository call onto the auth-state Single. The
        // Completable therefore ends with changePassword's result, or with the auth-state error if
        // that fails first.
        return profileRepository.getAuthState().flatMapCompletable(user-> updateProfileStatus(request,user));
    }

    private CompletableSource updateProfileStatus(UserPasswordRequest request, AuthUser user) throws Exception {
        // Only the email is read from AuthUser; the request goes on unchanged.
        return userRepository.changePassword(user.getEmail(), request);
    }
}
