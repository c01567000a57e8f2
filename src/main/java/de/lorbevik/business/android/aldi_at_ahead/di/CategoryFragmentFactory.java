/*
 * Narrows the Fragment handed out by fragmentProvider to a CategoryFragment by routing it through
 * module.bindCategoryView, and refuses a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;

/**
 * Holds no state beyond its two constructor arguments, so those decide every result it returns.
 */
public final class CategoryFragmentFactory implements Provider<CategoryFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public CategoryFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryFragment get() {
    return create(module, fragmentProvider.get());
  }

  public static CategoryFragment create(FragmentBindingsModule module, Fragment fragment) {
    // A Fragment of any other class makes the cast inside bindCategoryView throw
    // ClassCastException. A null Fragment survives the cast and fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindCategoryView(fragment));
  }
}
