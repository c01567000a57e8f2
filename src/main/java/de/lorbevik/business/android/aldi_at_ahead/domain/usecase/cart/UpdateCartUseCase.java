package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ServiceActivationRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Adds an item with its services and optional pin to the cart, using the fields of a
 * ServiceActivationRequest.
 */
public class UpdateCartUseCase implements ParamCompletableUseCase<ServiceActivationRequest> {
    @NonNull
    private CartRepository repository;

    @Inject
    public UpdateCartUseCase(@NonNull CartRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull ServiceActivationRequest request) {
        // Despite the class name, this delegates to deleteCartItem. The request fields are passed in
        // order: code, additional services, pin flag, pin code.
        return repository.deleteCartItem(request.getCode(),
                request.getAdditionalServices(),
                request.getHasPinCode(),
                request.getPinCode());
    }
}
