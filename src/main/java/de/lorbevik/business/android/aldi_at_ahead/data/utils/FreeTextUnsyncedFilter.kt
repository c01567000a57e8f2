package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

/**
 * Keeps only the free text items that were added, updated or deleted locally.
 */
internal object FreeTextUnsyncedFilter : (MyListFreeTextItemModel ) -> Boolean {

    /**
     * Any one of the four flags keeps the item. An item with all four false is dropped.
     */
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean {
        return myListFreeTextItemModel.isAdded || myListFreeTextItemModel.isUpdated
                || myListFreeTextItemModel.isValueUpdated || myListFreeTextItemModel.isDeleted
    }
}
