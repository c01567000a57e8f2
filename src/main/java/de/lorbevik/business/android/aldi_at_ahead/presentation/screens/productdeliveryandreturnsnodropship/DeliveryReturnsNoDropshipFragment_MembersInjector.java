/*
 * Sets the fragment's presenter field from a Dagger Provider when the fragment's members are
 * injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryReturnsNoDropshipFragment_MembersInjector
    implements MembersInjector<DeliveryReturnsNoDropshipFragment> {
  private final Provider<DeliveryReturnsNoDropshipPresenter> presenterProvider;

  public DeliveryReturnsNoDropshipFragment_MembersInjector(
      Provider<DeliveryReturnsNoDropshipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliveryReturnsNoDropshipFragment instance) {
    // The provider is queried on each injectMembers call, so the instance assigned is whatever the
    // provider yields at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeliveryReturnsNoDropshipFragment instance,
      DeliveryReturnsNoDropshipPresenter presenter) {
    // The presenter field is package-private and in the same package, which allows this direct
    // assignment.
    instance.presenter = presenter;
  }
}
