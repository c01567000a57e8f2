/*
 * Changes a free-text model in place: it overwrites freeText with the captured text and sets
 * isAdded to true, leaving the other flags unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

internal class EntryKeyFlagUpdater(private val text: String) : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel) {
        freeTextItemRoomModel.freeText = text
        freeTextItemRoomModel.isAdded = true
    }
}
