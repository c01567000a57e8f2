/*
 * Invoked with any Throwable, it returns a Single that emits one MyListSectionModel with blank id,
 * type and name and an empty itemList. The error itself is never inspected.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel
import io.reactivex.Single
import io.reactivex.SingleSource

internal object EmptySummaryOnError : (Throwable) -> SingleSource<out MyListSectionModel> {
    /**
     * A fresh section model is created on every call rather than being reused.
     */
    override fun invoke(it: Throwable): SingleSource<out MyListSectionModel> {
        return Single.just(
            MyListSectionModel(
                id = "",
                type = "",
                name = "",
                itemList = emptyList()
            )
        )
    }
}
