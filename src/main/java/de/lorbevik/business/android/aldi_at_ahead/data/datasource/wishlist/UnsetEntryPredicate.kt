/*
 * Predicate that is true when a MyListItemOfflineModel has a null product;
 * hasEntriesWithoutProduct uses it with anyMatch.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

internal object UnsetEntryPredicate : (MyListItemOfflineModel) -> Boolean {
    override fun invoke(wishListEntryOffLineModel: MyListItemOfflineModel): Boolean =
        wishListEntryOffLineModel.product == null
}
