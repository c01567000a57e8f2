/*
 * Reads the configuration model from the repository and emits only its isConsentRequired value as
 * a Single; a repository error passes through map untouched and reaches the subscriber as the
 * error.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetConfigFlagUseCase @Inject constructor(private val appConfigurationRepository: ConfigurationRepository) :
    SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> = appConfigurationRepository
        .getConfigurationModel()
        .map { it.isConsentRequired }
}
