package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Replaces any error with MyList.empty, so callers see an empty list instead of a failure.
 */
object FallbackOnError : (Throwable) -> SingleSource<out MyList> {

    override fun invoke(throwable: Throwable): SingleSource<out MyList> =
        Single.just(MyList.empty)
}
