/*
 * Exposes the repository's checkout summary through the single-result contract, passing the
 * repository's Single on unchanged, so threading and error handling come entirely from the
 * repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.checkout.CheckoutInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetCheckoutUseCase implements SingleUseCase<CheckoutInfo> {

    @NonNull
    private CartRepository repository;

    @Inject
    public GetCheckoutUseCase(@NonNull CartRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<CheckoutInfo> execute() {
        return repository.getCheckoutSummary();
    }

}
