/*
 * Keeps product items that have a product whose code equals the list item's subtitle; a missing
 * product is rejected before the code compare.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ProductCodeMatchFilter(private val myListItem: MyListItem) :
    (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean =
        productItem.product != null && productItem.product?.code == myListItem.subtitle
}
