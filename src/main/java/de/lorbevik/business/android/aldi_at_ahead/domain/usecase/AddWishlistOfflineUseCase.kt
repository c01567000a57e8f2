/*
 * Forwards a MyListManager to WishlistRepository.addProductToWishlist and returns its Completable
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

//this use case is used to add products to the offline wishlist
class AddWishlistOfflineUseCase @Inject constructor(
  private val favouriteRepository: WishlistRepository
): ParamCompletableUseCase<MyListManager> {

  override fun executeWith(wishlistOfflineModel: MyListManager): Completable {
    // Nothing is added around the call, so when the write runs and how it fails are decided by the
    // repository's Completable.
    return favouriteRepository.addProductToWishlist(wishlistOfflineModel)
  }
}
