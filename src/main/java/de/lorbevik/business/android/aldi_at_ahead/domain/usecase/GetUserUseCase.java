/*
 * Supplies the current user's profile by returning UserRepository.getCurrentUser unchanged, so
 * loading, caching and errors are all defined by the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetUserUseCase implements SingleUseCase<UserProfileModel> {

  @NonNull private final UserRepository userRepository;

  @Inject
  public GetUserUseCase(@NonNull UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  @NonNull
  public Single<UserProfileModel> execute() {
    // Each execute call asks the repository anew, and no result is kept in this use case.
    return userRepository.getCurrentUser();
  }
}
