/*
 * Loads the app configuration model: execute takes no input and returns the Single from
 * ConfigurationRepository.getConfigurationModel as it is, adding no caching, threading or error
 * handling of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetAppConfigurationUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<AppConfigurationModel> {
    override fun execute(): Single<AppConfigurationModel> {
        return appConfigurationRepository.getConfigurationModel()
    }
}
