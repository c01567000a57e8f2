/*
 * Contract for an operation that takes one parameter and emits a single result or an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface ParamSingleUseCase<P, R> {

    @NonNull
    Single<R> executeWith(@NonNull P param);
}
