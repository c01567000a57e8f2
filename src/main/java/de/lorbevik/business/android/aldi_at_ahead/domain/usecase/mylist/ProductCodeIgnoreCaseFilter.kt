/*
 * Keeps product items whose code equals the given code ignoring case; a null product or code never
 * equals the non-null code.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal class ProductCodeIgnoreCaseFilter(private val productCode: String) : (MyListProductItemModel)
-> Boolean {
    override fun invoke(productItem: MyListProductItemModel) =
        productItem.product?.code.equals(productCode, ignoreCase = true)
}
