package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem2

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object OfflineEntryListFlattener : (List<MyListItem2>) -> ObservableSource<out MyListItem2> {

    override fun invoke(wishListEntryOffLineModels: List<MyListItem2>): ObservableSource<out MyListItem2> {
        // Emits each offline item in list order; an empty list completes without any item.
        return Observable.fromIterable(wishListEntryOffLineModels)
    }
}
