/*
 * Takes the items list out of a MyList model and wraps it in a Single, so a flatMap step can carry
 * on with the items alone, in their existing order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import io.reactivex.Single
import io.reactivex.SingleSource

object ProductOfflineItemsExtractor:(MyList)-> SingleSource<out List<MyListProductItemModel>>{
    override fun invoke(myListProductOfflineModel:MyList):SingleSource<out List<MyListProductItemModel>>{
        return Single.just(myListProductOfflineModel.items)
    }
}
