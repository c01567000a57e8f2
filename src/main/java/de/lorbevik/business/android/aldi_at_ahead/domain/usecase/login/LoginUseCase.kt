/*
 * Wraps the login repository's plain login call for a SocialRegistrationRequest and returns its
 * UserSession Single as is; it matches the account-link use case except that it calls login rather
 * than loginWithSocial.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login

import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class LoginUseCase @Inject constructor(private val authRepository: LoginRepository) :
    ParamSingleUseCase<SocialRegistrationRequest, UserSession> {
    override fun executeWith(parameter: SocialRegistrationRequest): Single<UserSession> {
        return authRepository.login(parameter)
    }
}
