/*
 * Exposes the configuration repository's first-launch flag through the no-argument SingleUseCase
 * contract.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * This class gets the status of first launch of the app.
 */

public class ConfigurationFlagUseCase implements SingleUseCase<Boolean> {

    @NonNull
    private final ConfigurationRepository configurationRepository;

    @Inject
    public ConfigurationFlagUseCase(@NonNull ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        // Nothing is done here beyond returning the repository's Single. Any stored-state read,
        // threading or error handling happens in that Single when it is subscribed.
        return configurationRepository.isFirstLaunch();
    }
}
