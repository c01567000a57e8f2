/*
 * Calls notifyChange on one ProductCellItem, so when it is passed to a forEach over listing items,
 * each item is notified in turn.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem

internal object NotifyListingChange : (ProductCellItem) -> Unit {
    override fun invoke(item: ProductCellItem) {
        notifyListingChanged(item)
    }

    private fun notifyListingChanged(item: ProductCellItem) {
        item.notifyChange()
    }
}
