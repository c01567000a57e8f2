package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Turns a throwable into a failing completable.
 */
internal object ErrorToCompletable2 : (Throwable) -> CompletableSource {

    /**
     * The throwable is passed on unchanged, so subscribers see the original error.
     */
    override fun invoke(throwable: Throwable): CompletableSource {
        return Completable.error(throwable)
    }
}
