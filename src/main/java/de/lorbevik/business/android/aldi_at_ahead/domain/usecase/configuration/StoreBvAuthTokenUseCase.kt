/*
 * Takes a String and passes it unchanged to the user repository's confirmEmail, returning that
 * Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import javax.inject.Inject

class StoreBvAuthTokenUseCase @Inject constructor(
    private val appConfigurationRepository: UserRepository
) : ParamCompletableUseCase<String> {
    /**
     * The field holds a UserRepository, so this call goes to the user repository rather than the
     * configuration one.
     */
    override fun executeWith(authToken: String) = appConfigurationRepository.confirmEmail(authToken)
}
