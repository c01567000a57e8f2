/*
 * Keeps only product items whose added flag is set, ignoring their update and delete flags.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal object ProductItemAddedFilter : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean = productItem.isAdded
}
