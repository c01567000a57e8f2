/*
 * Takes a ChangePasswordRequest and, once the login repository's auth state gives the signed-in
 * user's email, passes both to the user repository's updateAddress. The returned Completable
 * completes or fails with that call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class ProfileInfoUpdateUseCase implements ParamCompletableUseCase<ChangePasswordRequest> {

    @NonNull
    private final LoginRepository profileRepository;
    @NonNull
    private final UserRepository userRepository;

    @Inject
    public ProfileInfoUpdateUseCase(@NonNull LoginRepository profileRepository,
                                    @NonNull UserRepository userRepository) {
        this.profileRepository = profileRepository;
        this.userRepository = userRepository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull ChangePasswordRequest changePasswordRequest) {
        // The repository call is built only after getAuthState emits. An error there ends the
        // Completable without reaching updateAddress.
        return profileRepository.getAuthState().flatMapCompletable(user-> updateProfileInfo(changePasswordRequest,user));
    }

    private CompletableSource updateProfileInfo(ChangePasswordRequest request, AuthUser user) throws Exception {
        // The email comes from the auth user; the request object is passed through unchanged.
        return userRepository.updateAddress(user.getEmail(), request);
    }
}
