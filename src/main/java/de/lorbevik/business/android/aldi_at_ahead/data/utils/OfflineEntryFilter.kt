package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem2

/**
 * Keeps only the offline entries that are not selected.
 */
internal object OfflineEntryFilter : (MyListItem2 ) -> Boolean {

    /**
     * Returns true to keep the entry, so selected entries are dropped.
     */
    override fun invoke(wishListEntryOffLineModel: MyListItem2): Boolean {
        return !wishListEntryOffLineModel.isSelected
    }
}
