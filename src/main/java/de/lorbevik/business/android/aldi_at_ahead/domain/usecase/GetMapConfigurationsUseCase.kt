/*
 * Gives subscribers the map settings held in the app configuration as a Single. It asks the
 * configuration repository for its configuration model and maps that model to its map
 * configuration.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MapConfigurationsEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetMapConfigurationsUseCase @Inject constructor(
  private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<MapConfigurationsEntity> {

  /**
   * Reads the configuration when the returned Single is subscribed to, and its errors reach the
   * subscriber.
   */
  override fun execute(): Single<MapConfigurationsEntity> {
    // If the repository emits any other model type, the cast throws a ClassCastException inside
    // map, which reaches the subscriber as an error.
    val result = appConfigurationRepository.configurationModel.map {
      (it as AppConfigurationModel).mapConfigurations
    }
    return result
  }
}
