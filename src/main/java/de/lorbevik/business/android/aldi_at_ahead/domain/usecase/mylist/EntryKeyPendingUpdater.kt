/*
 * Changes a free-text model in place: it replaces freeText with the captured text and sets
 * isValueUpdated to true, while isUpdated and isAdded keep their values.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

internal class EntryKeyPendingUpdater(private val text: String) : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel) {
        freeTextItemRoomModel.freeText = text
        freeTextItemRoomModel.isValueUpdated = true
    }
}
