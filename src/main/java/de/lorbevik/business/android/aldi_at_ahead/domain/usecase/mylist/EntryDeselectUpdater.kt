/*
 * Changes a free-text model in place from a captured MyListItem. It copies the item's selection
 * into isCrossedOut and always clears isUpdated to false.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem

internal class EntryDeselectUpdater(private val item: MyListItem) : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel) {
        // The value is copied as is, so a still-selected item leaves the model crossed out even
        // though this runs as a deselect.
        freeTextItemRoomModel.isCrossedOut = item.isSelected
        freeTextItemRoomModel.isUpdated = false
    }
}
