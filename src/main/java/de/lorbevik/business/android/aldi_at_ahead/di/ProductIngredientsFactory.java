/*
 * Supplies a ProductIngredientsFragment by casting the Fragment from fragmentProvider through
 * module.bindProductIngredientsView, then rejecting null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.ProductIngredientsFragment;

public final class ProductIngredientsFactory implements Provider<ProductIngredientsFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public ProductIngredientsFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductIngredientsFragment get() {
    // Calls the provider each time, so the result is whatever Fragment it currently yields, cast.
    return create(module, fragmentProvider.get());
  }

  public static ProductIngredientsFragment create(FragmentBindingsModule module, Fragment fragment) {
    // The wrong Fragment class throws ClassCastException in the module. A null Fragment becomes
    // NullPointerException here, since the cast lets null through.
    return Preconditions.checkNotNullFromProvides(module.bindProductIngredientsView(fragment));
  }
}
