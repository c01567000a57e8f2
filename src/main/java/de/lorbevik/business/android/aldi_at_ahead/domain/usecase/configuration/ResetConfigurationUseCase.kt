/*
 * Wraps the configuration repository's resetConfiguration as a parameterless Completable use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import javax.inject.Inject

class ResetConfigurationUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : CompletableUseCase {
    /**
     * No state is held here, so completion and errors are those of the repository's Completable.
     */
    override fun execute() = appConfigurationRepository.resetConfiguration()
}
