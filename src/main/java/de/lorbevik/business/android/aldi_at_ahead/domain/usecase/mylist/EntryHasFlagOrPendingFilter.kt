/*
 * Predicate accepting a free-text model when isUpdated or isValueUpdated is set. For example,
 * false with true gives true, and both false gives false.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

object EntryHasFlagOrPendingFilter : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        return freeTextItemRoomModel.isUpdated || freeTextItemRoomModel.isValueUpdated
    }
}
