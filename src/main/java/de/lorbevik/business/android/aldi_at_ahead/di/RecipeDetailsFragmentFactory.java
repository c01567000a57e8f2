/*
 * Supplies a RecipeDetailsPageFragment by taking the Fragment from fragmentProvider and casting it
 * through module.bindRecipeDetailsView, refusing null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;

public final class RecipeDetailsFragmentFactory implements Provider<RecipeDetailsPageFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public RecipeDetailsFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RecipeDetailsPageFragment get() {
    // Fetches the Fragment on every call and caches nothing between calls.
    return create(module, fragmentProvider.get());
  }

  public static RecipeDetailsPageFragment create(FragmentBindingsModule module, Fragment fragment) {
    // A Fragment of another class throws ClassCastException in the module. A null Fragment passes
    // that cast and throws NullPointerException in this check.
    return Preconditions.checkNotNullFromProvides(module.bindRecipeDetailsView(fragment));
  }
}
