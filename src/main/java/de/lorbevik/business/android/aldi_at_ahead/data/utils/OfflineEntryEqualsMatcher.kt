/*
 * Predicate that matches offline list items whose type equals the given value exactly, so letter
 * case matters, unlike in OfflineEntryIgnoreCaseMatcher.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

internal class OfflineEntryEqualsMatcher(private val value: String) : (MyListItemOfflineModel) -> Boolean {

    override fun invoke(wishListEntryOffLineModel: MyListItemOfflineModel): Boolean {
        return wishListEntryOffLineModel.type == value
    }
}
