package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListModel
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Replaces any error with MyListModel.empty, so callers see an empty list instead of a failure.
 */
object FallbackOnError : (Throwable) -> SingleSource<out MyListModel> {

    override fun invoke(throwable: Throwable): SingleSource<out MyListModel> =
        Single.just(MyListModel.empty)
}
