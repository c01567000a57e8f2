/*
 * Returns the configuration repository's AppConfigurationModel as a Single, through the
 * parameterised use-case interface that takes a String.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import javax.inject.Inject

class LoadConfigurationUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : ParamSingleUseCase<String, AppConfigurationModel> {
    /**
     * Callers pass a String to meet the ParamSingleUseCase contract, and the result comes from
     * getConfigurationModel, which is requested anew on each call.
     */
    override fun executeWith(data: String) = appConfigurationRepository.getConfigurationModel()
}
