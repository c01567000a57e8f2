/*
 * Flags a free-text item as deleted in place, clearing both update flags and restamping its added
 * date with the current ISO time.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils

internal object FreeTextItemDefaultsSetter : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) {
        freeTextItem.run {
            isValueUpdated = false
            isUpdated = false
            // The added and crossed-out flags are left as they were.
            isDeleted = true
            freeTextAddedDate = DateUtils.getCurrentIsoTimestamp()
        }
    }
}
