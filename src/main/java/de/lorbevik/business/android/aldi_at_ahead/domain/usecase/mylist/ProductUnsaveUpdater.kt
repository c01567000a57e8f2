/*
 * Changes a product model in place from a captured MyListItem. It copies isSelected into
 * isCrossedOut, clears isUpdated to false and copies the item's product saved state.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ProductUnsaveUpdater(private val item: MyListItem) : (MyListProductItemModel) -> Unit {
    override fun invoke(productItemRoomModel: MyListProductItemModel) {
        productItemRoomModel.apply {
            isCrossedOut = item.isSelected
            isUpdated = false
            // Nothing is assigned when the model has no product, whatever the item's own product
            // holds.
            product?.isSaved = item.product.isSaved
        }
    }
}
