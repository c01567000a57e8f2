/*
 * Supplies a RecipeListPage, not a RecipeListFragment, by casting the Fragment from
 * fragmentProvider through module.bindRecipeListView and rejecting null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPage;

public final class RecipeListFragmentFactory implements Provider<RecipeListPage> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public RecipeListFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RecipeListPage get() {
    // The provider is asked again each time; no value is kept.
    return create(module, fragmentProvider.get());
  }

  public static RecipeListPage create(FragmentBindingsModule module, Fragment fragment) {
    // A wrong Fragment class fails with ClassCastException in bindRecipeListView, and null fails
    // here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindRecipeListView(fragment));
  }
}
