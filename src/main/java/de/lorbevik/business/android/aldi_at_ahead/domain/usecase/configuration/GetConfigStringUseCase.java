/*
 * Emits the session id from the user repository as its String result, adding nothing to the
 * repository's Single, so errors and timing are the repository's.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetConfigStringUseCase implements SingleUseCase<String> {

    @NonNull
    private final UserRepository repository;

    @Inject
    public GetConfigStringUseCase(@NonNull UserRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<String> execute() {
        return repository.getSessionId();
    }
}
