/*
 * Reports whether the cart is empty by returning the repository's Single as is, adding no mapping,
 * threading or error handling of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class IsCartEmptyUseCase implements SingleUseCase<Boolean> {
    @NonNull
    private CartRepository repository;

    @Inject
    public IsCartEmptyUseCase(@NonNull CartRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        return repository.isCartEmpty();
    }
}
