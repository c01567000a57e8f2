/*
 * Reports whether the wishlist is synced by returning the WishlistRepository's isWishlistSynced
 * Single as it is, with no caching or error handling of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetFavouriteFlagUseCase implements SingleUseCase<Boolean> {

  @NonNull private final WishlistRepository favouriteRepository;

  @Inject
  public GetFavouriteFlagUseCase(@NonNull WishlistRepository favouriteRepository) {
    this.favouriteRepository = favouriteRepository;
  }

  @NonNull
  @Override
  public Single<Boolean> execute() {
    // The repository method is called when execute runs, and the check itself happens inside the
    // repository.
    return favouriteRepository.isWishlistSynced();
  }
}
