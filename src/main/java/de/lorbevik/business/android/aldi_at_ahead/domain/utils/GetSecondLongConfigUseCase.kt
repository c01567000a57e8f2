/*
 * Exposes the repository's last sync time as a Single<Long>, passing getLastSyncTime through
 * unchanged, so value, units and errors all come from the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetSecondLongConfigUseCase @Inject constructor(private val appConfigurationRepository: ConfigurationRepository) :
    SingleUseCase<Long> {
    override fun execute(): Single<Long> {
        return appConfigurationRepository.getLastSyncTime()
    }

}
