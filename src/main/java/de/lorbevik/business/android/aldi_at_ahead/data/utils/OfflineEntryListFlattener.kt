/*
 * Turns a list of offline list items into an observable that emits each item in list order and
 * then completes; an empty list completes at once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object OfflineEntryListFlattener : (List<MyListItemOfflineModel>) -> ObservableSource<out MyListItemOfflineModel> {

    override fun invoke(wishListEntryOffLineModels: List<MyListItemOfflineModel>): ObservableSource<out MyListItemOfflineModel> {
        return Observable.fromIterable(wishListEntryOffLineModels)
    }
}
