/*
 * Logs the result of saving a recent search: completion at info level and errors through Timber,
 * while the subscription handle is not kept.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

class RecentSearchObserver internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        // Ignored
    }

    override fun onComplete() {
        Timber.i("Recent search saved")
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
