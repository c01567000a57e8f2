/*
 * True when a product item has a pending add, update or delete; unlike the free-text version, no
 * value-updated flag is checked here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal object ProductItemActiveFilter : (MyListProductItemModel) -> Boolean {
    override fun invoke(myListProductItemModel: MyListProductItemModel) =
        myListProductItemModel.isAdded || myListProductItemModel.isUpdated || myListProductItemModel.isDeleted
}
