/*
 * Reports a Boolean flag taken from the app configuration by delegating to the configuration
 * repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

/**
 * UseCase to get Permission Status Boolean Flag
 */
class GetPermissionStatusUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        // The Single from isPromotionsEnabled is returned directly, with no mapping or error
        // handling here.
        return appConfigurationRepository.isPromotionsEnabled()
    }
}
