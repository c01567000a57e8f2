/*
 * Turns a list of free-text item models into an Observable that emits each one in list order; an
 * empty list gives a stream that completes at once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

object FreeTextItemsToStream:(List<MyListFreeTextItemModel>)-> ObservableSource<out MyListFreeTextItemModel>{
    override fun invoke(myListFreeTextItemModels:List<MyListFreeTextItemModel>):ObservableSource<out MyListFreeTextItemModel>{
        return Observable.fromIterable(myListFreeTextItemModels)
    }
}
