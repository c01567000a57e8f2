/*
 * Reports the login state by returning LoginRepository.isLoggedIn as it is; the Boolean and any
 * error come from the repository unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsAuthenticatedUseCase @Inject constructor(
    private val authRepository: LoginRepository
) : SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return authRepository.isLoggedIn()
    }
}
