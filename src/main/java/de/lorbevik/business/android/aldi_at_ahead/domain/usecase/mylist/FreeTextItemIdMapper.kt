/*
 * Maps a free-text item to its entry number, turning a collection of items into their numbers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

internal object FreeTextItemIdMapper : (MyListFreeTextItemModel) -> Int {
    override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Int = listFreeTextItemModel.entry
}
