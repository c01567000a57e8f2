/*
 * Predicate that pairs a free-text model with a captured MyListItem by comparing the model's entry
 * with the item's quantity.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

internal class EntryIdentityFilter(private val item: MyListItem) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel): Boolean {
        // Kotlin's == is structural equality, so equal values match even when they are distinct
        // instances.
        return freeTextItemRoomModel.entry == item.quantity
    }
}
