/*
 * Turns a list of product item models into an Observable that emits each item in list order and
 * completes; OfflineProductCodesLoader streams a list's items through its filter this way.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Emits the product items of a list one by one.
 */
internal object ProductItemsFlattener : (List<MyListProductItemModel>) -> ObservableSource<out MyListProductItemModel> {

    override fun invoke(myListProductItemModels: List<MyListProductItemModel>): ObservableSource<out MyListProductItemModel> {
        return Observable.fromIterable(myListProductItemModels)
    }

}
