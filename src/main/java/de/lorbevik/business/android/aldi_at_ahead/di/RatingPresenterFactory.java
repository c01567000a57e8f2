/*
 * Provides a ReviewListFragment by handing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindRatingView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.ReviewListFragment;

import javax.inject.Provider;

public final class RatingPresenterFactory implements Provider<ReviewListFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public RatingPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Calls baseFragmentProvider.get on every call and caches nothing, so reuse depends on that
   * provider.
   */
  @Override
  public ReviewListFragment get() {
    return provideRatingPresenter(module, baseFragmentProvider.get());
  }

  /**
   * checkNotNullFromProvides turns a null from bindRatingView into a NullPointerException, so the
   * result is never null.
   */
  public static ReviewListFragment provideRatingPresenter(FragmentBindingsModule instance,
      Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindRatingView(baseFragment));
  }
}
