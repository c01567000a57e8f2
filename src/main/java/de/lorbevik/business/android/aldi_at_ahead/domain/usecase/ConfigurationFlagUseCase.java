/*
 * Reduces the app configuration model to a single Boolean, the delivery-option flag, so callers
 * can check that feature without handling the whole model.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import javax.inject.Inject;

public class ConfigurationFlagUseCase implements SingleUseCase<Boolean> {

    @NonNull
    ConfigurationRepository configurationRepository;

    @Inject
    public ConfigurationFlagUseCase(@NonNull final ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    /**
     * If getDeliveryOptionEnabled returns null, RxJava's map rejects the null value. The Single
     * then signals a NullPointerException instead of emitting false.
     */
    @NonNull
    @Override
    public io.reactivex.Single<Boolean> execute() {
        // The configuration is read when the returned Single is subscribed to, and its errors reach
        // the subscriber.
        return configurationRepository.getConfigurationModel().map(model -> model.getDeliveryOptionEnabled());
    }
}
