/*
 * Stamps the current time through the configuration repository's setVersionTimestamp as a
 * parameterless Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import java.util.Date
import javax.inject.Inject

class UpdateLastConfigTimeUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : CompletableUseCase {
    /**
     * The timestamp is in milliseconds since the epoch and is read on each execute call rather
     * than once.
     */
    override fun execute() = appConfigurationRepository.setVersionTimestamp(Date().time)
}
