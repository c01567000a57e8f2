/*
 * Marks a product model as deleted in place. It clears isUpdated, sets isDeleted, stamps addedDate
 * with the current time formatted as UTC, and marks any attached product as not saved.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import java.util.Date
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils

object FreeTextItemResetter : (MyListProductItemModel) -> Unit {
    override fun invoke(freeTextItemRoomModel:  MyListProductItemModel) {
        freeTextItemRoomModel.apply {
            isUpdated = false
            isDeleted = true
            addedDate = DateUtils.formatUtcDateTime(Date())
            // When product is null, this assignment is skipped and the other three changes still
            // apply.
            product?.isSaved = false
        }
    }
}
