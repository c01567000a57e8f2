package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

/**
 * Predicate accepting a product model whose product code exactly equals the captured item's
 * subtitle.
 */
internal class ListingCodeMatchFilterB(private val item: MyListItem) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItemRoomModel: MyListProductItemModel): Boolean {
        return when {
            // Case matters here, and a missing product goes to the else branch and yields false
            // rather than comparing null with the subtitle.
            productItemRoomModel.product != null -> productItemRoomModel.product?.code == item.subtitle
            else -> false
        }
    }
}
