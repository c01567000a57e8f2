/*
 * Singleton integer whose setter republishes each assigned value through valueObservable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CounterStore @Inject constructor() {
  /**
   * Created empty, so subscribers get nothing until the first assignment, and the initial 0 is
   * never emitted.
   */
  private val valueSubject: BehaviorSubject<Int> = BehaviorSubject.create()
  var value: Int = 0
    get() = field
    set(value) {
      field = value
      valueSubject.onNext(value)
    }
  val valueObservable: Observable<Int>
    get() = valueSubject
}
