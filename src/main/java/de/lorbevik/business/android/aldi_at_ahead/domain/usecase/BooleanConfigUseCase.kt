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
            // The configuration is read with a blocking call when execute() is called, so the flag
            // is fixed at that moment rather than on subscription.
            return Single.just(
                ValueUtils.firstNonNull(
                    appConfigurationRepository.configurationModel.blockingGet().multiLanguageModel.isEnabled,
                    false
                )
            )
        }
    }
