/*
 * Exposes a CounterStore's count both as a current value and as an Observable for callers that
 * follow its changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable

import javax.inject.Inject

class MyListItemCountUseCase
    @Inject
    constructor(
        private val myListItemCounter: CounterStore
    ) {
        val myListItemCount: Int
            get() = myListItemCounter.value

        fun observeMyListItemCount(): Observable<Int> {
            return myListItemCounter.valueObservable
        }
    }
