/*
 * Resets a product item in place by clearing its updated, crossed-out and deleted flags; the added
 * flag is left unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal object ProductItemFlagsClearer : (MyListProductItemModel) -> Unit {
    override fun invoke(productItem: MyListProductItemModel) {
        productItem.run {
            isUpdated = false
            isCrossedOut = false
            isDeleted = false
        }
    }
}
