/*
 * Predicate that matches offline list items whose type equals the given value ignoring case, so
 * for example "abc" matches "ABC".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

internal class OfflineEntryIgnoreCaseMatcher(private val value: String) : (MyListItemOfflineModel) -> Boolean {

    override fun invoke(wishListEntryOffLineModel: MyListItemOfflineModel): Boolean {
        return wishListEntryOffLineModel.type.equals(other = value, ignoreCase = true)
    }
}
