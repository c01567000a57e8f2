/*
 * Turns a list of product item models into an Observable that emits each one in list order; an
 * empty list gives a stream that completes at once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

object ProductItemsToStream:(List<MyListProductItemModel>)-> ObservableSource<out MyListProductItemModel>{
    override fun invoke(myListProductItemModels:List<MyListProductItemModel>):ObservableSource<out MyListProductItemModel>{
        return Observable.fromIterable(myListProductItemModels)
    }
}
