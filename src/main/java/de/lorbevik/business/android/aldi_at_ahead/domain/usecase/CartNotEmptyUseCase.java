/*
 * Refreshes the cart and emits its summary only when it holds entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class CartNotEmptyUseCase implements SingleUseCase<CartSummary> {

    @NonNull
    private final CartRepository cartRepository;

    @Inject
    public CartNotEmptyUseCase(@NonNull CartRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    @NonNull
    @Override
    public Single<CartSummary> execute() {
        // filter turns the result into a Maybe. For a cart with no entries, toSingle then signals
        // NoSuchElementException, so callers get an error instead of a value.
        return cartRepository.refreshCart()
                .filter(CartNotEmptyUseCase::isNotEmpty)
                .toSingle();
    }

    /**
     * getEntries must not be null, or this throws inside the stream.
     */
    private static boolean isNotEmpty(CartSummary cartSummary) throws Exception {
        return !cartSummary.getEntries().isEmpty();
    }
}
