/*
 * Wraps the configuration repository's clearConfiguration call as a parameterless Completable use
 * case that adds no logic of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import javax.inject.Inject

class FetchAppConfigurationUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : CompletableUseCase {
    /**
     * Each execute call asks the repository anew, so completion and errors are exactly those of
     * its Completable.
     */
    override fun execute() = appConfigurationRepository.clearConfiguration()
}
