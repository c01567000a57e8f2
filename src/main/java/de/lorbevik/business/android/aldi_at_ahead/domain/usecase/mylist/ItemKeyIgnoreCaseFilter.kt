package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

/**
 * Selects free-text models whose uniqueEntryId equals the captured MyListItem's note once letter
 * case is disregarded, for example "ab" against "AB".
 */
internal class ItemKeyIgnoreCaseFilter(private val item: MyListItem) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        return freeTextItemRoomModel.uniqueEntryId.equals(item.note, ignoreCase = true)
    }
}
