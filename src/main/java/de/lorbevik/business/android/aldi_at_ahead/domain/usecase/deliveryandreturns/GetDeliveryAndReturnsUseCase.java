/*
 * Supplies delivery and returns information from the delivery repository through the single-result
 * contract, returning the repository's Single unchanged, so loading, caching and errors are
 * handled there.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.DeliveryRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetDeliveryAndReturnsUseCase implements SingleUseCase<DeliveryAndReturnsInfo> {

    @NonNull
    private final DeliveryRepository repository;

    @Inject
    public GetDeliveryAndReturnsUseCase(@NonNull DeliveryRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<DeliveryAndReturnsInfo> execute() {
        return repository.getDeliveryAndReturns();
    }
}
