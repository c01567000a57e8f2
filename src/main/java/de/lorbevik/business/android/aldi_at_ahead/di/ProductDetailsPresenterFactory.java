/*
 * Turns the current Fragment into a ProductDetailsView through
 * FragmentBindingsModule.bindProductDetailsView, and rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsView;

import javax.inject.Provider;

public final class ProductDetailsPresenterFactory implements Provider<ProductDetailsView> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> fragmentProvider;

  public ProductDetailsPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductDetailsView get() {
    // Asks the Fragment provider on each call and builds the view anew through the module.
    return create(module, fragmentProvider.get());
  }

  public static ProductDetailsView create(FragmentBindingsModule module, Fragment fragment) {
    // A null from bindProductDetailsView throws NullPointerException here instead of reaching the
    // consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindProductDetailsView(fragment));
  }
}
