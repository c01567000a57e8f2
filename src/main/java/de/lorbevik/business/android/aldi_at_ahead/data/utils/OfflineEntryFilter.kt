package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

/**
 * Keeps only the offline entries that are not selected.
 */
internal object OfflineEntryFilter : (MyListItemOfflineModel ) -> Boolean {

    /**
     * Returns true to keep the entry, so selected entries are dropped.
     */
    override fun invoke(wishListEntryOffLineModel: MyListItemOfflineModel): Boolean {
        return !wishListEntryOffLineModel.isSelected
    }
}
