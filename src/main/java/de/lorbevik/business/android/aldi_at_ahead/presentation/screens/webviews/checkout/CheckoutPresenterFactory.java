/*
 * Builds CheckoutPresenter instances for injection. get draws a view and an interactor from their
 * providers on each call and passes them to newInstance, so each get yields a new presenter.
 * newInstance can also be called directly with objects already at hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartAndProfileInteractor;

import javax.inject.Provider;

public final class CheckoutPresenterFactory implements Provider<CheckoutPresenter> {
  private final Provider<CheckoutView> viewProvider;

  private final Provider<CartAndProfileInteractor> interactorProvider;

  public CheckoutPresenterFactory(Provider<CheckoutView> viewProvider,
      Provider<CartAndProfileInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CheckoutPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static CheckoutPresenter newInstance(CheckoutView view,
      CartAndProfileInteractor interactor) {
    return new CheckoutPresenter(view, interactor);
  }
}
