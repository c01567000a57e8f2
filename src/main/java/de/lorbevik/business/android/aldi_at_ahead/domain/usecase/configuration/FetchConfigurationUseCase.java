/*
 * Clears the configuration repository's cache and completes when that finishes. Execute itself
 * fetches nothing, and an error from clearCache reaches the subscriber unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class FetchConfigurationUseCase implements CompletableUseCase {

    @NonNull
    private final ConfigurationRepository repository;

    @Inject
    public FetchConfigurationUseCase(@NonNull ConfigurationRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return repository.clearCache();
    }
}
