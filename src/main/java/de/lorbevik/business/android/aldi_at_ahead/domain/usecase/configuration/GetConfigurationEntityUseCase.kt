/*
 * Exposes the configuration repository's LocalizableEntity as a parameterless Single use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import javax.inject.Inject

class GetConfigurationEntityUseCase @Inject constructor(
        private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<LocalizableEntity> {
    /**
     * The Single is passed on as the repository builds it, so its value, errors and threading all
     * come from the repository, and each call requests it again.
     */
    override fun execute() = appConfigurationRepository.getConfigurationEntity()
}
