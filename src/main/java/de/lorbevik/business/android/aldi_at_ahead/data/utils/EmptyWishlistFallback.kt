/*
 * Error handler that ignores the throwable and emits the empty section model instead, so a failed
 * load yields an empty list rather than an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel

import io.reactivex.Single
import io.reactivex.SingleSource

internal object EmptyWishlistFallback : (Throwable) -> SingleSource<out MyListSectionModel> {

    override fun invoke(it: Throwable): SingleSource<out MyListSectionModel> {
        return Single.just(MyListSectionModel.empty)
    }
}
