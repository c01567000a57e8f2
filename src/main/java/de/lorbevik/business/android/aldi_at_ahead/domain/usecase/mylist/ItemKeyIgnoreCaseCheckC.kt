package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

/**
 * Tests whether a free-text model's uniqueEntryId equals the captured item's note, with case
 * ignored, so "Milk" and "MILK" count as the same key.
 */
internal class ItemKeyIgnoreCaseCheckC(private val item: MyListItem) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        return freeTextItemRoomModel.uniqueEntryId.equals(item.note, ignoreCase = true)
    }
}
