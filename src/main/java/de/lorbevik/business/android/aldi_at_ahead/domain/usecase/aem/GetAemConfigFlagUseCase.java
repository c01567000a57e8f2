/*
 * Reads the app-rating switch from the configuration model supplied by ConfigurationRepository and
 * emits it as a Boolean Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetAemConfigFlagUseCase implements SingleUseCase<Boolean> {

  /**
   * Source of the configuration model. An error from its getConfigurationModel Single passes
   * through the map step to the caller, because that step adds no fallback.
   */
  @NonNull private final ConfigurationRepository configurationRepository;

  @Inject
  public GetAemConfigFlagUseCase(@NonNull ConfigurationRepository configurationRepository) {
    this.configurationRepository = configurationRepository;
  }

  @NonNull
  @Override
  public Single<Boolean> execute() {
    // The app-rating flag is read from the configuration model when the returned Single is subscribed to.
    return configurationRepository.getConfigurationModel().map(configurationModel -> configurationModel.getAppRatingEnabled());
  }
}
