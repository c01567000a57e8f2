/*
 * Contract for a parameterless operation that signals only completion or failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

public interface CompletableUseCase {

    @NonNull
    Completable execute();
}
