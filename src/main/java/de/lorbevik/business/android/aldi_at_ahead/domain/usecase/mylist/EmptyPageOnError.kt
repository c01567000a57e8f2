/*
 * Stands in for a failed load. Called with any Throwable, it ignores the error and returns a
 * Single that emits one MyList with blank id, name and type and no items.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import io.reactivex.Single
import io.reactivex.SingleSource

internal object EmptyPageOnError : (Throwable) -> SingleSource<out MyList> {
    /**
     * Each call builds a new MyList, so no instance is shared between emissions.
     */
    override fun invoke(it: Throwable): SingleSource<out MyList> {
        return Single.just(
            MyList(
                id = "",
                name = "",
                type = "",
                itemsValue = emptyList()
            )
        )
    }
}
