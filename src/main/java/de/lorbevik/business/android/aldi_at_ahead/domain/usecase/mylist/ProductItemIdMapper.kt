/*
 * Maps a product item to its entry number, so a collection of items can become their numbers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

internal object ProductItemIdMapper : (MyListProductItemModel) -> Int {
    override fun invoke(listProductItemModel: MyListProductItemModel): Int = listProductItemModel.entry
}
