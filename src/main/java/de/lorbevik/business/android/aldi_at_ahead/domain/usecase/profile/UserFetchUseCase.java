/*
 * Returns the current user's profile straight from the user repository, with no auth-state lookup.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class UserFetchUseCase implements SingleUseCase<UserProfileModel> {

    @NonNull
    private UserRepository userRepository;

    @Inject
    public UserFetchUseCase(@NonNull UserRepository userRepository){
        this.userRepository=userRepository;
    }

    @NonNull
    @Override
    public Single<UserProfileModel> execute() {
        // getCurrentUser decides where the profile comes from, unlike UserProfileFetchUseCase,
        // which looks the user up by the auth user's email.
        return userRepository.getCurrentUser();
    }
}
