/*
 * Turns any throwable back into a failing Completable, so the same error is passed on downstream.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object ErrorToCompletable : (Throwable) -> CompletableSource {

    override fun invoke(throwable: Throwable): CompletableSource {
        return Completable.error(throwable)
    }
}
