package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem2

object NotOfflineWishlistEntryFilter : (MyListItem2) -> Boolean {

    /**
     * Keeps only entries that are not selected; a selected item is dropped.
     */
    override operator fun invoke(wishListEntryOffLineModel: MyListItem2): Boolean {
        return !wishListEntryOffLineModel.isSelected
    }
}
