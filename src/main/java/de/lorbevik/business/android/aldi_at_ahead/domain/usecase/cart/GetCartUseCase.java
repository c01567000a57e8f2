/*
 * Serves the cart summary held by the CartManager singleton, which creates the cart if none exists
 * yet, through the single-result contract.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetCartUseCase implements SingleUseCase<CartSummary> {

    @NonNull
    private CartRepository repository;

    @Inject
    public GetCartUseCase(@NonNull CartRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<CartSummary> execute() {
        // Single.just takes an already computed value, so getOrCreateCart runs when execute is
        // called, not on subscription, and every subscriber to this Single gets that same object.
        return Single.just(CartManager.getInstance().getOrCreateCart());
    }

}
