/*
 * Gives callers the shared refresh stream, which replays the latest refresh event to each new
 * subscriber.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

import io.reactivex.Observable
import javax.inject.Inject

class RefreshUseCase @Inject constructor(private val refreshManager: RefreshManager) {
    fun observe(): Observable<RefreshParams> = refreshManager.refreshSubject
}
