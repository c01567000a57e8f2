/*
 * Returns the configuration repository's storeConfiguration Single as a SingleUseCase of
 * ProductSortConfigurationModel, so callers reach it through the shared use-case interface instead
 * of the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single

import javax.inject.Inject

/**
 * Holds no state besides the injected repository, so each execute call returns whatever the
 * repository exposes at that moment.
 */
class AppConfigurationUseCase
    @Inject
    constructor(
        private val appConfigurationRepository: ConfigurationRepository
    ) : SingleUseCase<ProductSortConfigurationModel> {

        // Passes the repository's Single through.
        override fun execute(): Single<ProductSortConfigurationModel> {
            return appConfigurationRepository.storeConfiguration
        }
    }
