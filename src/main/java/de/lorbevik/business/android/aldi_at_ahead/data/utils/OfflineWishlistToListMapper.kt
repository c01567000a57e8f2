/*
 * Wraps the manager's sorted entries in a Single so a stream can flatMap from the manager to its
 * item list. sortEntries runs when this is invoked, not when the Single is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

import io.reactivex.Single
import io.reactivex.SingleSource

internal object OfflineWishlistToListMapper : (MyListManager) -> SingleSource<out List<MyListItemOfflineModel>> {

    override fun invoke(wishlistOfflineModel: MyListManager): SingleSource<out List<MyListItemOfflineModel>> {
        return Single.just(wishlistOfflineModel.sortEntries())
    }
}
