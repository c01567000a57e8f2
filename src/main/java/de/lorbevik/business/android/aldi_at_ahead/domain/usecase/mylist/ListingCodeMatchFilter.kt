package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

/**
 * Predicate that accepts a product model only when it has a product whose code equals the captured
 * item's subtitle.
 */
internal class ListingCodeMatchFilter(private val item: MyListItem) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItemRoomModel: MyListProductItemModel): Boolean {
        return when {
            // The comparison is case-sensitive, and the else branch rejects a model without a
            // product instead of comparing null with the subtitle.
            productItemRoomModel.product != null -> productItemRoomModel.product?.code == item.subtitle
            else -> false
        }
    }
}
