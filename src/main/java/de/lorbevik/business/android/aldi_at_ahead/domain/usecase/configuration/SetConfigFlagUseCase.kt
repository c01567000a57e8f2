/*
 * Takes a Boolean and passes it unchanged to the configuration repository's setMarketingConsent,
 * returning that Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import javax.inject.Inject

class SetConfigFlagUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : ParamCompletableUseCase<Boolean> {
    /**
     * Both true and false go through the same call, and the use case adds no branching or
     * validation.
     */
    override fun executeWith(enabled: Boolean) = appConfigurationRepository.setMarketingConsent(enabled)
}
