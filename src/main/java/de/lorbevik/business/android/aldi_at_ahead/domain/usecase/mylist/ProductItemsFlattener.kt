/*
 * Wraps a list of product items in an RxJava source that emits them one by one in list order, then
 * completes; an empty list just completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ProductItemsFlattener : (List<MyListProductItemModel>) -> ObservableSource<MyListProductItemModel> {
    override fun invoke(myListProductItemModels: List<MyListProductItemModel>): ObservableSource<MyListProductItemModel> =
        Observable.fromIterable(myListProductItemModels)
}
