/*
 * Clears the wishlist through WishlistRepository.clearWishlist twice in sequence. Both
 * Completables are created when execute is called, because andThen takes an already built
 * Completable. The second is subscribed only after the first completes, so if the first fails, the
 * second never runs.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase;

import javax.inject.Inject;

public class SyncFavouritesUseCase implements CompletableUseCase {

    @NonNull
    private final WishlistRepository favouriteRepository;

    @Inject
    public SyncFavouritesUseCase(@NonNull final WishlistRepository favouriteRepository) {
        this.favouriteRepository = favouriteRepository;
    }

    @NonNull
    @Override
    public io.reactivex.Completable execute() {
        return favouriteRepository.clearWishlist()
                .andThen(favouriteRepository.clearWishlist());
    }
}
