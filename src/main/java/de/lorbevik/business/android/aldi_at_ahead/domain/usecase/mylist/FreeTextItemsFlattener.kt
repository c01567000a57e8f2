/*
 * Turns a list of free-text items into an RxJava source that emits each item in list order and
 * then completes; an empty list completes without emitting.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object FreeTextItemsFlattener : (List<MyListFreeTextItemModel>) -> ObservableSource<out MyListFreeTextItemModel> {
    override fun invoke(myListFreeTextItemModels: List<MyListFreeTextItemModel>): ObservableSource<out MyListFreeTextItemModel> =
        Observable.fromIterable(myListFreeTextItemModels)
}
