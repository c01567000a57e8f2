/*
 * Reports whether the configuration's multiLanguageModel is enabled, as a SingleUseCase of Boolean
 * built by mapping the repository's configurationModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import io.reactivex.Single

import javax.inject.Inject

class BooleanConfigUseCase
    @Inject
    constructor(
        private val appConfigurationRepository: ConfigurationRepository
    ) : SingleUseCase<Boolean> {

        override fun execute(): Single<Boolean> {
            // The configuration is read when the returned Single is subscribed to, and its errors
            // reach the subscriber.
            return appConfigurationRepository.configurationModel.map {
                // False is passed as the fallback argument to firstNonNull, so an unset isEnabled
                // produces false rather than a null Boolean.
                ValueUtils.firstNonNull(
                    it.multiLanguageModel.isEnabled,
                    false
                )
            }
        }
    }
