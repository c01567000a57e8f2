/*
 * Sets the presenter field of CheckoutWebViewActivity directly, taking a new presenter from the
 * provider on each injectMembers call. The static injectPresenter lets a caller assign one already
 * at hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutWebViewActivityMembersInjector implements MembersInjector<CheckoutWebViewActivity> {
  private final Provider<CheckoutPresenter> presenterProvider;

  public CheckoutWebViewActivityMembersInjector(Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CheckoutWebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CheckoutWebViewActivity instance, CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
