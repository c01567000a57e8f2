/*
 * Returns a free-text item's entry number, letting a collection of items be mapped to their
 * numbers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

internal object FreeTextItemIndexMapper : (MyListFreeTextItemModel) -> Int {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Int = myListFreeTextItemModel.entry
}
