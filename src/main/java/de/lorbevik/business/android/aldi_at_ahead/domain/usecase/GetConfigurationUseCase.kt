/*
 * Returns the StoreFilterConfigurationModel that ConfigurationRepository.getLanguageConfiguration
 * yields; execute takes no input and does no mapping, so errors and emission timing are those of
 * the repository's Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetConfigurationUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<StoreFilterConfigurationModel> {
    override fun execute(): Single<StoreFilterConfigurationModel> {
        return appConfigurationRepository.getLanguageConfiguration()
    }
}
