/*
 * Static factory that builds a DeliveryAndReturnsInteractor from a scheduler provider, a
 * CompositeDisposable and a GetDeliveryAndReturnsUseCase, passed to its constructor in that order.
 * Every call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns.GetDeliveryAndReturnsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DeliveryAndReturnsInteractorFactory {
  public static DeliveryAndReturnsInteractor create(
      SchedulerProvider arg0, CompositeDisposable arg1, GetDeliveryAndReturnsUseCase arg2) {
    return new DeliveryAndReturnsInteractor(arg0, arg1, arg2);
  }
}
