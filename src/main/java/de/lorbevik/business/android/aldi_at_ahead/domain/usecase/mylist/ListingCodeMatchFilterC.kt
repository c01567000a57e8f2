package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

/**
 * Matches a product model against a captured MyListItem by requiring a product and an exact,
 * case-sensitive equality between its code and the item's subtitle.
 */
internal class ListingCodeMatchFilterC(private val item: MyListItem) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItemRoomModel: MyListProductItemModel): Boolean {
        return when {
            // The null check ahead of this comparison keeps a model without a product from
            // matching, even if the subtitle could compare equal to null.
            productItemRoomModel.product != null -> productItemRoomModel.product?.code == item.subtitle
            else -> false
        }
    }
}
