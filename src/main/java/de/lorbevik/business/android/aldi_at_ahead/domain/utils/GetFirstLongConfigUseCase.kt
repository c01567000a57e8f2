/*
 * Exposes the repository's version timestamp as a Single<Long> with no transformation, so its
 * value, units and any error come straight from getVersionTimestamp.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetFirstLongConfigUseCase @Inject constructor(private val appConfigurationRepository: ConfigurationRepository) :
    SingleUseCase<Long> {
    override fun execute(): Single<Long> {
        return appConfigurationRepository.getVersionTimestamp()
    }
}
