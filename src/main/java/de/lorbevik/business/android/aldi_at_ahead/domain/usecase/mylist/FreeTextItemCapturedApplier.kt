/*
 * Marks a free-text item as added in place, copying its crossed-out state from the list item given
 * at construction and stamping the current ISO time.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils

internal class FreeTextItemCapturedApplier(private val myListItem: MyListItem) : (MyListFreeTextItemModel) ->
Unit {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) {
        freeTextItem.run {
            // Crossed-out mirrors the list item's selection, not the free-text item's own previous
            // value.
            isCrossedOut = myListItem.isSelected
            isAdded = true
            freeTextAddedDate = DateUtils.getCurrentIsoTimestamp()
        }
    }
}
