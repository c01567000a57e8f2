/*
 * Wraps the WishlistRepository's synchronous hasWishlist answer in a Single so it fits the
 * SingleUseCase contract.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetFavouriteStatusUseCase implements SingleUseCase<Boolean> {

  @NonNull
  private final WishlistRepository favouriteRepository;

  @Inject
  public GetFavouriteStatusUseCase(@NonNull WishlistRepository favouriteRepository) {
    this.favouriteRepository = favouriteRepository;
  }

  @NonNull
  @Override
  public Single<Boolean> execute() {
    // hasWishlist is evaluated eagerly inside execute, so the Single carries the value from that
    // moment. Every subscription to that Single replays the same Boolean.
    return Single.just(favouriteRepository.hasWishlist());
  }
}
