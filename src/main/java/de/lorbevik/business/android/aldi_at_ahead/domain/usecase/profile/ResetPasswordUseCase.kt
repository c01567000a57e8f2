/*
 * Hands a password reset request to the user repository unchanged and returns the repository's
 * Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val repository: UserRepository
) : ParamCompletableUseCase<ResetPasswordParameter> {

    /**
     * The parameter is passed through as one object, so any check of its fields is left to the
     * repository.
     */
    override fun executeWith(resetPasswordParameter: ResetPasswordParameter): Completable {
        return repository.resetPassword(resetPasswordParameter)
    }
}
