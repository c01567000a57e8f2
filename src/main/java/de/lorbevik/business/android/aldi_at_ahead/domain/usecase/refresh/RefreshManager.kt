/*
 * Keeps one app-wide stream of refresh signals: refresh() pushes an event and subscribers read it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

import io.reactivex.Observable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshManager @Inject constructor() {

    /**
     * A BehaviorSubject replays its latest event, so a late subscriber still sees the last
     * refresh.
     */
    private val subject: Subject<RefreshParams> = io.reactivex.subjects.BehaviorSubject.create()

    val refreshSubject: Observable<RefreshParams>
        get() = subject

    fun refresh() {
        subject.onNext(RefreshEvent())
    }

    class RefreshEvent internal constructor() : RefreshParams
}
