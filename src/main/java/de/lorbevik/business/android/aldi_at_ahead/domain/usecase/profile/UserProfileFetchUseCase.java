/*
 * Loads the signed-in user's profile in two steps. The login repository's auth state gives the
 * email, and the user repository's getUser fetches the profile for it. Both steps run only when
 * the returned Single is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;

public class UserProfileFetchUseCase implements SingleUseCase<UserProfileModel> {

    @NonNull
    private UserRepository userRepository;
    @NonNull
    private LoginRepository profileRepository;

    @Inject
    public UserProfileFetchUseCase(@NonNull UserRepository userRepository,
                                   @NonNull LoginRepository profileRepository){
        this.userRepository=userRepository;
        this.profileRepository=profileRepository;
    }

    @NonNull
    @Override
    public Single<UserProfileModel> execute() {
        // An auth-state error stops the chain before getUser is called. Otherwise the Single emits
        // getUser's result or error.
        return profileRepository.getAuthState().flatMap(this::fetchUserProfile);
    }

    /**
     * Returns a raw SingleSource, so the UserProfileModel element type is enforced only by the
     * signature of execute.
     */
    private SingleSource fetchUserProfile(AuthUser user) throws Exception {
        // The lookup uses only the email; no other AuthUser field is read.
        return userRepository.getUser(user.getEmail());
    }
}
