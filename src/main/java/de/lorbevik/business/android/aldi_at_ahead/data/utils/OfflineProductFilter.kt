package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

/**
 * Keeps only the product items that are neither deleted nor crossed out.
 */
internal object OfflineProductFilter : (MyListProductItemModel) -> Boolean {

    /**
     * Both flags must be false to keep the item. A deleted item is dropped even when it is not
     * crossed out.
     */
    override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean {
        return !myListProductItemModel.isDeleted && !myListProductItemModel.isCrossedOut
    }
}
