/*
 * Returns true for a free-text list item flagged as added, updated or deleted, and false when none
 * of the three flags is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

object ActiveItemPredicate : (MyListFreeTextItemModel) -> Boolean {

    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean =
        myListFreeTextItemModel.isAdded || myListFreeTextItemModel.isUpdated
            || myListFreeTextItemModel.isDeleted
}
