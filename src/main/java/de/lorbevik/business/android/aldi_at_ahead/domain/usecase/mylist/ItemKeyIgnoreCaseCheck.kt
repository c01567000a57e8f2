package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

/**
 * Predicate that matches a free-text model to a captured MyListItem when uniqueEntryId equals the
 * item's note ignoring case, so "abc" matches "ABC".
 */
internal class ItemKeyIgnoreCaseCheck(private val item: MyListItem) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        return freeTextItemRoomModel.uniqueEntryId.equals(item.note, ignoreCase = true)
    }
}
