/*
 * Turns the current Fragment into a ProductDeliveryReturnsView through
 * FragmentBindingsModule.bindProductDeliveryReturnsView, and rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.ProductDeliveryReturnsView;

import javax.inject.Provider;

public final class DeliveryAndReturnsPresenterFactory implements Provider<ProductDeliveryReturnsView> {
  /**
   * Needed because bindProductDeliveryReturnsView is called on this module instance, not
   * statically.
   */
  private final FragmentBindingsModule module;

  private final Provider<Fragment> fragmentProvider;

  public DeliveryAndReturnsPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductDeliveryReturnsView get() {
    // The Fragment is fetched again on every get(), so no view from an earlier call is kept.
    return create(module, fragmentProvider.get());
  }

  public static ProductDeliveryReturnsView create(FragmentBindingsModule module, Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindProductDeliveryReturnsView(fragment));
  }
}
