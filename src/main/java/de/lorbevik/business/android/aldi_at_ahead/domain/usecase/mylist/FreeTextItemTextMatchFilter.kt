/*
 * Matches a free-text item whose unique entry id equals the list item's note; the null check means
 * an item without an id never matches, even when the note is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

internal class FreeTextItemTextMatchFilter(private val myListItem: MyListItem) : (MyListFreeTextItemModel)
-> Boolean {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) =
        freeTextItem.uniqueEntryId != null && freeTextItem.uniqueEntryId == myListItem.note
}
