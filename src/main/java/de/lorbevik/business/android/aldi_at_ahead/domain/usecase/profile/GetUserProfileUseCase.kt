/*
 * Loads the signed-in user's profile by reading the auth state and then fetching the user by that
 * state's email.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile

import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetUserProfileUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: LoginRepository
) : SingleUseCase<UserProfileModel> {
    /**
     * The user query starts only once the auth state emits; an error in either step fails the
     * result.
     */
    override fun execute(): Single<UserProfileModel> =
        authRepository.getAuthState()
            .flatMap { authModel ->
                userRepository.getUser(authModel.email)
            }
}
