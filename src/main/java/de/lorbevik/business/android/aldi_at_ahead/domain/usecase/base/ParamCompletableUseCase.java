/*
 * Contract for an operation that takes one parameter and reports only completion or failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

public interface ParamCompletableUseCase<P> {

    @NonNull
    Completable executeWith(@NonNull P param);
}
