/*
 * Provides a SearchTabFragment by passing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindSearchTabView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;

import javax.inject.Provider;

public final class SearchTabsPresenterFactory
    implements Provider<SearchTabFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public SearchTabsPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Every call fetches a fragment from baseFragmentProvider again and stores none, so reuse rests
   * with that provider.
   */
  @Override
  public SearchTabFragment get() {
    return provideSearchTabsPresenter(module, baseFragmentProvider.get());
  }

  /**
   * A null from bindSearchTabView makes checkNotNullFromProvides throw NullPointerException, so
   * callers never get null.
   */
  public static SearchTabFragment provideSearchTabsPresenter(FragmentBindingsModule instance,
      Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindSearchTabView(baseFragment));
  }
}
