package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MapConfigurationsEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetAppConfigurationUseCase2 @Inject constructor(
  private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<MapConfigurationsEntity> {

  /**
   * Reads the configuration on the calling thread when execute runs, so the Single replays that
   * value on every subscription.
   */
  override fun execute(): Single<MapConfigurationsEntity> {
    val result = Single.just(
      (appConfigurationRepository.configurationModel.blockingGet() as AppConfigurationModel)
        .mapConfigurations
    )
    return result
  }
}
