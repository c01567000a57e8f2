/*
 * Keeps product items flagged as updated; the added, deleted and crossed-out flags play no part.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal object ProductItemFlagFilter : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean = productItem.isUpdated
}
