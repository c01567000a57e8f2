/*
 * Predicate over a free-text model that holds only when isUpdated is true. isValueUpdated and
 * every other field are ignored.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

object EntryHasFlagFilter : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        return freeTextItemRoomModel.isUpdated
    }
}
