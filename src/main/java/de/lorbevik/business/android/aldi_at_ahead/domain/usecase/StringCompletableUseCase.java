/*
 * Subscribes the given string through NewsletterRepository and returns its Completable unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.NewsletterRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class StringCompletableUseCase implements ParamCompletableUseCase<String> {

    @NonNull
    private final NewsletterRepository repository;

    @Inject
    public StringCompletableUseCase(@NonNull NewsletterRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull String paramModel) {
        // Nothing is validated or wrapped here, so errors and threading are whatever the
        // repository's Completable provides.
        return repository.subscribe(paramModel);
    }
}
