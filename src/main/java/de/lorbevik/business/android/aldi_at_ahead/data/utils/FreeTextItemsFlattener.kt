/*
 * Turns a list of free text item models into an Observable that emits each item in list order,
 * then completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Emits the free text items of a list one by one.
 */

internal object FreeTextItemsFlattener : (List<MyListFreeTextItemModel>) -> ObservableSource<out MyListFreeTextItemModel> {
    override fun invoke(myListFreeTextItemModels: List<MyListFreeTextItemModel>): ObservableSource<out MyListFreeTextItemModel> {
        // An empty list completes at once without emitting anything.
        return Observable.fromIterable(myListFreeTextItemModels)
    }

}
