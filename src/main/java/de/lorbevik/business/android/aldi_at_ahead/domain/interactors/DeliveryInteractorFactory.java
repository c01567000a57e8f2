package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns.GetDeliveryAndReturnsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Static factory that returns a new DeliveryAndReturnsInteractor per call, passing the arguments
 * in the order received.
 */
public final class DeliveryInteractorFactory {
  public static DeliveryAndReturnsInteractor create(SchedulerProvider parameter,
      io.reactivex.disposables.CompositeDisposable parameter2, GetDeliveryAndReturnsUseCase parameter3) {
    return new DeliveryAndReturnsInteractor(parameter, parameter2, parameter3);
  }
}
