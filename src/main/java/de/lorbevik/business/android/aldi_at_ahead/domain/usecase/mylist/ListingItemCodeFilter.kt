/*
 * Predicate accepting a product model whose product code equals the captured code ignoring case. A
 * missing product gives a null receiver, which is unequal to this non-null code.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ListingItemCodeFilter(private val code: String) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItemRoomModel: MyListProductItemModel): Boolean {
        return productItemRoomModel.product?.code.equals(code, ignoreCase = true)
    }
}
