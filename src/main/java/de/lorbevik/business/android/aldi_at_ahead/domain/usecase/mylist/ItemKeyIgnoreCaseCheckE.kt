package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

/**
 * Holds for a free-text model when its uniqueEntryId equals the captured item's note under
 * case-insensitive comparison, so "Tea" and "tea" match.
 */
internal class ItemKeyIgnoreCaseCheckE(private val item: MyListItem) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        return freeTextItemRoomModel.uniqueEntryId.equals(item.note, ignoreCase = true)
    }
}
