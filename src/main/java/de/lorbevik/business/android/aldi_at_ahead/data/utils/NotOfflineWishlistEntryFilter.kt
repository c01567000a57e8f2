/*
 * Predicate on offline list items that passes only those whose isSelected flag is false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

object NotOfflineWishlistEntryFilter : (MyListItemOfflineModel) -> Boolean {

    override operator fun invoke(wishListEntryOffLineModel: MyListItemOfflineModel): Boolean {
        return !wishListEntryOffLineModel.isSelected
    }
}
