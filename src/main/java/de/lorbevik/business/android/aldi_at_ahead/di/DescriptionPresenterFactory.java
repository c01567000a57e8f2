/*
 * Turns the current Fragment into a ProductDescriptionView through
 * FragmentBindingsModule.bindProductDescriptionView, and rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionView;

import javax.inject.Provider;

public final class DescriptionPresenterFactory implements Provider<ProductDescriptionView> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Only stores the module and the provider; the Fragment is not requested until get().
   */
  public DescriptionPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductDescriptionView get() {
    return create(module, fragmentProvider.get());
  }

  public static ProductDescriptionView create(FragmentBindingsModule module, Fragment fragment) {
    // Static, so a caller already holding the Fragment can skip the provider. A null view throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindProductDescriptionView(fragment));
  }
}
