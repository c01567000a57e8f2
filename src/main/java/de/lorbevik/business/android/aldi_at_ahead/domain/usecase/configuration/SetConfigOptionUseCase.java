/*
 * Records the newsletter consent choice through the configuration repository: the Boolean goes
 * straight to setNewsletterConsent, and the returned Completable finishes or fails as that call
 * does.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SetConfigOptionUseCase implements ParamCompletableUseCase<Boolean> {

    @NonNull
    private final ConfigurationRepository repository;

    @Inject
    public SetConfigOptionUseCase(@NonNull ConfigurationRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Boolean flag) {
        return repository.setNewsletterConsent(flag);

    }
}
