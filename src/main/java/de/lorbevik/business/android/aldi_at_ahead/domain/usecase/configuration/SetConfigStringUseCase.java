/*
 * Deletes a user through the user repository, handing the String parameter to deleteUser
 * unchanged; the Completable completes or fails as that call does.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SetConfigStringUseCase implements ParamCompletableUseCase<String> {

    @NonNull
    private final UserRepository repository;

    @Inject
    public SetConfigStringUseCase(@NonNull UserRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull String value) {
        return repository.deleteUser(value);
    }
}
