/*
 * Changes a free-text model in place from a captured MyListItem. It copies isSelected into
 * isCrossedOut, sets isUpdated to true and stamps freeTextAddedDate with the time of the call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import java.util.Date
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils

internal class EntrySelectUpdater(private val item: MyListItem) : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItemRoomModel: MyListFreeTextItemModel) {
        freeTextItemRoomModel.isCrossedOut = item.isSelected
        freeTextItemRoomModel.isUpdated = true
        // A new Date is taken on each invocation, so the stamp is when the updater ran, formatted
        // by DateUtils.formatUtcDateTime.
        freeTextItemRoomModel.freeTextAddedDate = DateUtils.formatUtcDateTime(Date())
    }
}
