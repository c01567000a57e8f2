/*
 * Provides a DeliveryReturnsFragment by giving the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindDeliveryReturnsView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;

import javax.inject.Provider;

public final class DeliveryReturnsPresenterFactory
    implements Provider<DeliveryReturnsFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public DeliveryReturnsPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Each call asks baseFragmentProvider again and keeps no result, so whether instances are shared
   * depends on that provider.
   */
  @Override
  public DeliveryReturnsFragment get() {
    return provideDeliveryReturnsPresenter(module, baseFragmentProvider.get());
  }

  /**
   * Usable without a Provider; checkNotNullFromProvides turns a null from the module into a
   * NullPointerException rather than returning it.
   */
  public static DeliveryReturnsFragment provideDeliveryReturnsPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeliveryReturnsView(baseFragment));
  }
}
