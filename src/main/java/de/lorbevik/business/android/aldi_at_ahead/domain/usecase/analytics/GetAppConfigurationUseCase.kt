/*
 * Emits the maintenance-mode flag from ConfigurationRepository.isMaintenanceMode(), passing the
 * repository's Single through unchanged, with no default value or error handling added.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetAppConfigurationUseCase @Inject constructor(private val appConfigurationRepository: ConfigurationRepository) :
    SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> = appConfigurationRepository.isMaintenanceMode()
}
