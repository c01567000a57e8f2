/*
 * Supplies a RecipesFragment by casting the Fragment from fragmentProvider through
 * module.bindRecipesView, then checking that it is not null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;

public final class RecipesFragmentFactory implements Provider<RecipesFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public RecipesFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RecipesFragment get() {
    // Every call fetches the Fragment anew and delegates to create.
    return create(module, fragmentProvider.get());
  }

  public static RecipesFragment create(FragmentBindingsModule module, Fragment fragment) {
    // ClassCastException comes from the module on a wrong Fragment class. NullPointerException
    // comes from this check when the Fragment is null.
    return Preconditions.checkNotNullFromProvides(module.bindRecipesView(fragment));
  }
}
