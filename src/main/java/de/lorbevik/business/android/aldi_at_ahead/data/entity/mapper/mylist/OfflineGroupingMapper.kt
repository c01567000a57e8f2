/*
 * Converts an offline my-list state into a MyListGroupModel. When a selection is present the
 * result takes the selection's free-text shape, and otherwise it takes the detail's product-entry
 * shape.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListGroupModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListState
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class OfflineGroupingMapper @Inject constructor() :
    AbstractMapper<MyListState, MyListGroupModel>() {
    override fun transform(myListOfflineGroupingModel: MyListState): MyListGroupModel {
        val selection = myListOfflineGroupingModel.selection
        val detail = myListOfflineGroupingModel.detail
        // The selection branch carries the free-text date and text, each with an empty string as
        // its firstNonNull fallback. It then copies the selection's entry, crossed-out state,
        // unique id and its added, updated and deleted flags.
        return if (selection != null) {
            MyListGroupModel(
                ValueUtils.firstNonNull(selection.freeTextAddedDate, ""),
                ValueUtils.firstNonNull(selection.freeText, ""),
                selection.entry,
                selection.isCrossedOut,
                selection.uniqueEntryId,
                selection.isAdded,
                selection.isUpdated,
                selection.isDeleted
            )
        } else {
            // Without a selection, the detail's product fills the first slot and both text slots
            // are empty strings. This call passes nine arguments against eight above, so it
            // reaches a different MyListGroupModel constructor.
            MyListGroupModel(
                detail.product,
                "",
                "",
                detail.entry,
                detail.isCrossedOut,
                detail.uniqueEntryId,
                detail.isAdded,
                detail.isUpdated,
                detail.isDeleted
            )
        }
    }
}
