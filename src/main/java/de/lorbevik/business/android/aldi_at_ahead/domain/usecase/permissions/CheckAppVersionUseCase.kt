/*
 * Reports a Boolean for a given app version string by delegating to the configuration repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase

import io.reactivex.Single

import javax.inject.Inject

/**
 * UseCase to get AppVersion Boolean Flag
 */
class CheckAppVersionUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : ParamSingleUseCase<String, Boolean> {

    override fun executeWith(currentVersion: String): Single<Boolean> {
        // The version string is passed unchanged to isStoreIdValid, and that call's Single is
        // returned as is.
        return appConfigurationRepository.isStoreIdValid(currentVersion)
    }
}
