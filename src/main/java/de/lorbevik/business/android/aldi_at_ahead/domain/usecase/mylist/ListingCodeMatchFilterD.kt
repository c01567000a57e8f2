package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

/**
 * Holds for a product model only when a product is attached and its code equals the captured
 * item's subtitle character for character.
 */
internal class ListingCodeMatchFilterD(private val item: MyListItem) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItemRoomModel: MyListProductItemModel): Boolean {
        return when {
            // A null product falls to the else branch and returns false, so a missing product is
            // never compared with the subtitle.
            productItemRoomModel.product != null -> productItemRoomModel.product?.code == item.subtitle
            else -> false
        }
    }
}
