/*
 * Provides a HomeFragment by handing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindHomeView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;

import javax.inject.Provider;

public final class HomePresenterFactory implements Provider<HomeFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public HomePresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Calls baseFragmentProvider.get each time and keeps nothing, so scoping belongs to that
   * provider.
   */
  @Override
  public HomeFragment get() {
    return provideHomePresenter(module, baseFragmentProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if bindHomeView returns null, so null
   * never escapes.
   */
  public static HomeFragment provideHomePresenter(FragmentBindingsModule instance,
      Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindHomeView(baseFragment));
  }
}
