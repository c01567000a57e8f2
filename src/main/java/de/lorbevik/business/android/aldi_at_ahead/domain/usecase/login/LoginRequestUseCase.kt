/*
 * Exposes social account-link login as a one-parameter use case. The SocialAccountLinkRequest is
 * passed to the login repository's loginWithSocial, and the UserSession Single it returns goes
 * back to the caller without any transformation.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login

import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class LoginRequestUseCase @Inject constructor(private val authRepository: LoginRepository) :
    ParamSingleUseCase<SocialAccountLinkRequest, UserSession> {
    /**
     * The repository Single is returned directly, so its errors reach the caller unchanged.
     */
    override fun executeWith(parameter: SocialAccountLinkRequest): Single<UserSession> {
        return authRepository.loginWithSocial(parameter)
    }
}
