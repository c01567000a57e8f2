/*
 * Passes the country configuration list from ConfigurationRepository.getCountryConfiguration
 * straight through as the use case result. It adds no mapping, caching or error handling of its
 * own, and the repository comes from the injected constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import javax.inject.Inject;

public class ConfigurationFetchUseCase implements SingleUseCase<ConfigurationList> {
    @NonNull
    private final ConfigurationRepository configurationRepository;

    @Inject
    public ConfigurationFetchUseCase(@NonNull final ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    /**
     * Calling this again asks the repository again, so whether a fresh fetch happens depends on
     * the repository.
     */
    @NonNull
    @Override
    public io.reactivex.Single<ConfigurationList> execute() {
        return configurationRepository.getCountryConfiguration();
    }
}
