/*
 * Provides a FavouriteRecipesFragment by passing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindFavouriteRecipesView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;

import javax.inject.Provider;

public final class FavouriteRecipesPresenterFactory
    implements Provider<FavouriteRecipesFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public FavouriteRecipesPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * No caching happens here; each call pulls a fragment from baseFragmentProvider, so reuse
   * depends on that provider.
   */
  @Override
  public FavouriteRecipesFragment get() {
    return provideFavouriteRecipesPresenter(module, baseFragmentProvider.get());
  }

  /**
   * A null returned by bindFavouriteRecipesView becomes a NullPointerException from
   * checkNotNullFromProvides instead of a null result.
   */
  public static FavouriteRecipesFragment provideFavouriteRecipesPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindFavouriteRecipesView(baseFragment));
  }
}
