/*
 * Case-insensitive code match where a null product or code falls through the elvis operator to
 * false, so xy9 matches XY9.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ProductCodeIgnoreCaseMatcher(private val productCode: String)
    : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean =
        productItem.product?.code?.equals(productCode, ignoreCase = true) ?: false
}
