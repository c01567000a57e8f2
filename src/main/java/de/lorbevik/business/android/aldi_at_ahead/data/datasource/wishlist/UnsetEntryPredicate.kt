package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem2

/**
 * A single entry with a null product triggers the wishlistConfig migration.
 */
internal object UnsetEntryPredicate : (MyListItem2) -> Boolean {
    override fun invoke(wishListEntryOffLineModel: MyListItem2): Boolean =
        wishListEntryOffLineModel.product == null
}
