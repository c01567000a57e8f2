/*
 * Loads the current user's profile in two steps: it first reads the auth state from the
 * LoginRepository held in userRepository, then asks the UserRepository held in authRepository for
 * the profile matching that state's email.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;

public class GetUserUseCase implements SingleUseCase<UserProfileModel> {

    @NonNull
    private LoginRepository userRepository;
    @NonNull
    private UserRepository authRepository;

    @Inject
    public GetUserUseCase(@NonNull UserRepository authRepository, @NonNull LoginRepository userRepository) {
        this.authRepository = authRepository;
        this.userRepository = userRepository;
    }

    @NonNull
    @Override
    public Single<UserProfileModel> execute() {
        // fetchUser runs only after getAuthState succeeds, so an auth-state error ends the Single
        // without any profile lookup.
        return userRepository.getAuthState()
                .flatMap(this::fetchUser);
    }

    private SingleSource fetchUser(AuthUser authUser) throws Exception {
        return authRepository.getUser(authUser.getEmail());
    }
}
