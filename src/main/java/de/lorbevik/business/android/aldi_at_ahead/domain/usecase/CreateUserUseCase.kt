/*
 * Creates a user by passing the signup parameter unchanged to SignupRepository.createUser and
 * returning its Completable, so the work starts only when the caller subscribes and any error
 * reaches the caller's onError.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SignupRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class CreateUserUseCase @Inject constructor(
    private val createUserRepository: SignupRepository
) : ParamCompletableUseCase<CreateUserParameter> {
    override fun executeWith(parameter: CreateUserParameter): Completable {
        return createUserRepository.createUser(parameter)
    }
}
