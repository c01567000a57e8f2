package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetAemConfigFlagUseCase implements SingleUseCase<Boolean> {

  @NonNull private final ConfigurationRepository configurationRepository;

  @Inject
  public GetAemConfigFlagUseCase(@NonNull ConfigurationRepository configurationRepository) {
    this.configurationRepository = configurationRepository;
  }

  @NonNull
  @Override
  public Single<Boolean> execute() {
    // The app-rating flag is read from the current configuration model when execute() is called,
    // so later configuration updates need another call.
    return Single.just(configurationRepository.getConfigurationModel().blockingGet().getAppRatingEnabled());
  }
}
