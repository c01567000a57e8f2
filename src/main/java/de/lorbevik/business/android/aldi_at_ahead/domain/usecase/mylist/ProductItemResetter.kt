/*
 * Clears a product item's crossed-out and updated flags in place, leaving its added and deleted
 * flags as they were.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal object ProductItemResetter : (MyListProductItemModel) -> Unit {
    override fun invoke(productItem: MyListProductItemModel) {
        productItem.run {
            isCrossedOut = false
            isUpdated = false
        }
    }
}
