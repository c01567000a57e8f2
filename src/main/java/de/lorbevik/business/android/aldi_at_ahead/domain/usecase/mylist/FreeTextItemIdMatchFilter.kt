/*
 * Keeps free-text items whose entry number equals the list item's quantity, with the list item
 * fixed when the filter is built.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

internal class FreeTextItemIdMatchFilter(private val myListItem: MyListItem) : (MyListFreeTextItemModel)
-> Boolean {
    override fun invoke(freeTextItem: MyListFreeTextItemModel): Boolean = freeTextItem.entry == myListItem.quantity
}
