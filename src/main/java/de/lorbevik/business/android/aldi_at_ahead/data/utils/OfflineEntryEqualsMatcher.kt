package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem2

internal class OfflineEntryEqualsMatcher(private val value: String) : (MyListItem2) -> Boolean {

    override fun invoke(wishListEntryOffLineModel: MyListItem2): Boolean {
        // Exact, case-sensitive comparison of type; OfflineEntryIgnoreCaseMatcher ignores case.
        return wishListEntryOffLineModel.type == value
    }
}
