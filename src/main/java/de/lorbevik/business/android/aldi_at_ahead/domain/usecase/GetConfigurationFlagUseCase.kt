/*
 * Reads the app configuration synchronously and wraps its isLocationEnabled flag in an
 * already-resolved Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * This UseCase returns a setting flag of the app configuration
 */
class GetConfigurationFlagUseCase @Inject constructor(
  private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<Boolean> {

  override fun execute(): Single<Boolean> {
    // blockingGet runs when execute() is called, not on subscribe, and blocks the calling thread.
    // A configuration of any other type fails the cast with ClassCastException.
    return Single.just(
      (appConfigurationRepository.configurationModel.blockingGet() as AppConfigurationModel).isLocationEnabled
    )
  }
}
