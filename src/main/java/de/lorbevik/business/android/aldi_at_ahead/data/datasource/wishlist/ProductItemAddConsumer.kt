/*
 * Function object that adds each ProductCellItem it receives to one MyListManager through
 * addProductIfAbsent; readWishlistConfig passes it to Stream.forEach to rebuild a manager from
 * ItemListings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem

internal class ProductItemAddConsumer(private val manager: MyListManager) :
    (ProductCellItem) -> Unit {
    override fun invoke(productListItemViewModel: ProductCellItem) = addProductListItem(productListItemViewModel)

    fun addProductListItem(productListItemViewModel: ProductCellItem) {
        manager.addProductIfAbsent(productListItemViewModel)
    }
}
