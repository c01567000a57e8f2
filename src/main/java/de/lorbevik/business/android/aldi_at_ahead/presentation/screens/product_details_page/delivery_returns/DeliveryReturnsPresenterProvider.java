/*
 * Creates a DeliveryReturnsPresenter from a view, interactor and mapper by calling its
 * package-private constructor, so factory code in this package can build presenters with
 * dependencies it supplies itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryAndReturnsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.deliveryandreturns.DeliveryAndReturnsMapper;

import javax.inject.Provider;

public final class DeliveryReturnsPresenterProvider {
  public static DeliveryReturnsPresenter newInstance(DeliveryReturnsView view,
      DeliveryAndReturnsInteractor interactor, DeliveryAndReturnsMapper mapper) {
    return new DeliveryReturnsPresenter(view, interactor, mapper);
  }
}
