/*
 * Returns the configuration repository's storeSettings Single as a SingleUseCase of
 * ConfigurationOptions, giving callers the option flags without a direct dependency on the
 * repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single

import javax.inject.Inject

class ConfigurationFlagsUseCase
    @Inject
    constructor(
        private val appConfigurationRepository: ConfigurationRepository
    ) : SingleUseCase<ConfigurationOptions> {

        // Passes the repository's Single through.
        override fun execute(): Single<ConfigurationOptions> {
            return appConfigurationRepository.storeSettings
        }
    }
