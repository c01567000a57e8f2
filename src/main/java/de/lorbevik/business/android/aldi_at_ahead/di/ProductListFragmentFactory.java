/*
 * Casts the Fragment from fragmentProvider to ProductListPageFragment via
 * module.bindProductListView and rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListPageFragment;

public final class ProductListFragmentFactory implements Provider<ProductListPageFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public ProductListFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListPageFragment get() {
    // Delegates to the static create after fetching a fresh Fragment, so both paths behave alike.
    return create(module, fragmentProvider.get());
  }

  public static ProductListPageFragment create(FragmentBindingsModule module, Fragment fragment) {
    // A Fragment that is not a ProductListPageFragment fails the cast with ClassCastException;
    // null fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindProductListView(fragment));
  }
}
