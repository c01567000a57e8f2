/*
 * Contract for a parameterless operation that emits a single result or an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface SingleUseCase<R> {

    @NonNull
    Single<R> execute();
}
