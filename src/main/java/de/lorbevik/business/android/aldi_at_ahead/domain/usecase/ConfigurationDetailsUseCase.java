/*
 * Exposes the app configuration model as a use case by returning the repository's Single
 * unchanged. Any caching, threading or error behaviour comes from
 * ConfigurationRepository.getConfigurationModel, and the repository is supplied once through the
 * injected constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import javax.inject.Inject;

public class ConfigurationDetailsUseCase
        implements SingleUseCase<AppConfigurationModel> {

    @NonNull
    private ConfigurationRepository configurationRepository;

    @Inject
    public ConfigurationDetailsUseCase(
            @NonNull final ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    /**
     * Each call goes to the repository again; this class stores no result.
     */
    @NonNull
    @Override
    public io.reactivex.Single<AppConfigurationModel> execute() {
        return configurationRepository.getConfigurationModel();
    }
}
