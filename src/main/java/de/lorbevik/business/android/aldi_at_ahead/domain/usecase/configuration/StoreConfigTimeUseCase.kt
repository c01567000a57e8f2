/*
 * Records the current time through the configuration repository's setSessionTimeout as a
 * parameterless Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import java.util.Date
import javax.inject.Inject

class StoreConfigTimeUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : CompletableUseCase {
    /**
     * Date().time is read when execute runs and is in milliseconds since the epoch, so each call
     * passes a fresh value rather than one fixed at injection.
     */
    override fun execute() = appConfigurationRepository.setSessionTimeout(Date().time)

}
