/*
 * Changes a product model in place from a captured MyListItem. It sets isCrossedOut from
 * isSelected, sets isUpdated to true, and copies the item's product saved state.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ProductSaveUpdater(private val item: MyListItem) : (MyListProductItemModel) -> Unit {
    override fun invoke(productItemRoomModel: MyListProductItemModel) {
        productItemRoomModel.apply {
            isCrossedOut = item.isSelected
            isUpdated = true
            // This is skipped when the model has no product, while the two flags above are still
            // written.
            product?.isSaved = item.product.isSaved
        }
    }
}
