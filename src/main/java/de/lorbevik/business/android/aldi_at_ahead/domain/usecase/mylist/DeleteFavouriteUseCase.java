/*
 * Wraps the removal of one wishlist item by product id in a Completable, so nothing is removed
 * until something subscribes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteFavouriteUseCase implements ParamCompletableUseCase<Integer> {

    @NonNull
    private final WishlistRepository favouriteRepository;

    @Inject
    public DeleteFavouriteUseCase(@NonNull WishlistRepository favouriteRepository) {
        this.favouriteRepository = favouriteRepository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Integer productId) {
        // fromAction runs the removal on each subscription, and an exception thrown by
        // removeWishlistItem reaches the subscriber as onError.
        return Completable.fromAction(() -> deleteFavourite(productId));
    }

    private void deleteFavourite(Integer productId) throws Exception {
        favouriteRepository.removeWishlistItem(productId);
    }
}
