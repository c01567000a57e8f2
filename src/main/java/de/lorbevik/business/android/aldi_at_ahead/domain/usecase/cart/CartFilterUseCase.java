/*
 * Checks a requested cart change with the cart repository and keeps the returned cart line only
 * when its quantity fits the sign of the requested quantity. The request's fields flow into
 * checkCartItems, matchesFilter judges the returned line, and a rejected line becomes an error, so
 * subscribers get a line or a failure, never an empty result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class CartFilterUseCase implements ParamSingleUseCase<CartItemRequest, CartLine> {

    @NonNull
    private CartRepository repository;

    @Inject
    public CartFilterUseCase(@NonNull CartRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<CartLine> executeWith(@NonNull CartItemRequest cartItemRequest) {
        // The request fields go in this order: product code, services, quantity, pin flag, pin
        // code, manual-add flag. The Single.error is built each call but is emitted only when the
        // filter drops the line.
        return repository.checkCartItems(cartItemRequest.getProductCode(), cartItemRequest.getServices(), cartItemRequest.getQuantity(),
                cartItemRequest.hasPinCode(), cartItemRequest.getPinCode(), cartItemRequest.isAddByManual())
                .filter(cartLine -> matchesFilter(cartItemRequest, cartLine))
                .switchIfEmpty(Single.error(new Throwable("The operation wasn't completed")));
    }


    private static boolean matchesFilter(CartItemRequest cartItemRequest, CartLine cartLine) throws Exception {
        // For a positive requested quantity, the first and third clauses together accept any line
        // quantity. For a negative one, the line quantity must be non-zero, and a zero request
        // matches nothing. Example: a request of -1 with line quantity 0 is rejected, so
        // executeWith fails with "The operation wasn't completed".
        return (cartItemRequest.getQuantity() > 0 && cartLine.getQuantity() >= 0) ||
                (cartItemRequest.getQuantity() < 0 && cartLine.getQuantity() != 0) ||
                (cartItemRequest.getQuantity() > 0 && cartLine.getQuantity() <= 0);
    }
}
