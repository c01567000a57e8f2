package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

/**
 * Predicate that accepts a free-text model whose uniqueEntryId matches the captured MyListItem's
 * note case-insensitively, for example "x1" against "X1".
 */
internal class ItemKeyIgnoreCaseCheckD(private val item: MyListItem) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        return freeTextItemRoomModel.uniqueEntryId.equals(item.note, ignoreCase = true)
    }
}
