/*
 * True when a free-text item has any of its added, updated, value-updated or deleted flags set; an
 * item with all four false is filtered out.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

internal object FreeTextItemActiveFilter : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean =
        myListFreeTextItemModel.isAdded || myListFreeTextItemModel.isUpdated ||
            myListFreeTextItemModel.isValueUpdated || myListFreeTextItemModel.isDeleted
}
