/*
 * Matches a product item whose product code equals the list item's subtitle; with no product the
 * left side is null, so it then matches only a null subtitle.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ProductCodeEqualityFilter(private val myListItem: MyListItem) :
    (MyListProductItemModel) -> Boolean {

    override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean =
        myListProductItemModel.product?.code == myListItem.subtitle
}
