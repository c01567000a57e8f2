/*
 * Wraps a configuration repository call as a one-value use case that dependency injection builds;
 * callers get the repository's newsletter-subscription Single unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class IsYoutubeTrackingEnabledUseCase implements SingleUseCase<Boolean> {

    /**
     * Supplied once by injection and read on every execute.
     */
    @NonNull
    private final ConfigurationRepository configurationRepository;

    @Inject
    public IsYoutubeTrackingEnabledUseCase(@NonNull ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        // No caching: each call asks the repository again.
        return configurationRepository.isNewsletterSubscribed();
    }
}
