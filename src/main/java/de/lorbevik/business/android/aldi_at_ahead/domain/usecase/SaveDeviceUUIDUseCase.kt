/*
 * Passes a string to the configuration repository's setStoreId and reports the result as a
 * Completable use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable

import javax.inject.Inject

class SaveDeviceUUIDUseCase
    @Inject
    constructor(
        private val appConfigurationRepository: ConfigurationRepository
    ) : ParamCompletableUseCase<String> {

        // setStoreId runs as soon as executeWith is called, not on subscription, so an exception
        // from it is thrown here and does not become onError.
        override fun executeWith(parameter: String): Completable {
            appConfigurationRepository.setStoreId(parameter)
            return Completable.complete()
        }
    }
