package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

/**
 * UseCase to get a Permission Boolean Flag from the app configuration.
 */
class GetNotificationPermissionUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<Boolean> {

    /**
     * Gets the boolean flag from the configuration repository.
     */
    override fun execute(): Single<Boolean> {
        // The emitted value is the onboarding-completed state, passed through unchanged from the
        // configuration repository.
        return appConfigurationRepository.isOnboardingCompleted()
    }
}
