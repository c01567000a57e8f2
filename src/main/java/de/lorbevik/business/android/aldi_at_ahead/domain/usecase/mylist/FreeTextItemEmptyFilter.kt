package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

internal object FreeTextItemEmptyFilter : (MyListFreeTextItemModel) -> Boolean {
    // Added items that have no entry id yet (null or empty)
    override fun invoke(freeTextItem: MyListFreeTextItemModel) =
        (freeTextItem.isAdded && freeTextItem.uniqueEntryId?.isEmpty() ?: true)
}
