/*
 * Changes a product model in place from a captured MyListItem. It copies isSelected into
 * isCrossedOut, sets isAdded to true and copies the item's product saved state, leaving isUpdated
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ProductSelectUpdater(private val item: MyListItem) : (MyListProductItemModel) -> Unit {
    override fun invoke(productItemRoomModel: MyListProductItemModel) {
        productItemRoomModel.apply {
            isCrossedOut = item.isSelected
            isAdded = true
            // The assignment is skipped for a model with no product, and only the crossed-out and
            // added flags then change.
            product?.isSaved = item.product.isSaved
        }
    }
}
