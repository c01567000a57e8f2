/*
 * Removes a cart item by the given string through CartRepository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class RepositoryCompletableUseCase implements ParamCompletableUseCase<String> {

    @NonNull
    private final CartRepository repository;

    @Inject
    public RepositoryCompletableUseCase(@NonNull CartRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull String paramModel) {
        // If the first removal fails, a second removeItem call with an empty string takes its
        // place, and that call's outcome becomes the result.
        return repository.removeItem(paramModel)
                .onErrorResumeNext(this::fallbackCompletable);
    }

    /**
     * The throwable is not inspected, so every error type takes the same path.
     */
    private CompletableSource fallbackCompletable(Throwable throwable) throws Exception {
        return repository.removeItem("");
    }
}
