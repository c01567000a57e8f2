/*
 * Provides a SearchSuggestionFragment by passing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindMyListSearchView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionFragment;

import javax.inject.Provider;

public final class MyListSearchPresenterFactory
    implements Provider<SearchSuggestionFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public MyListSearchPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Asks baseFragmentProvider anew on every call and stores nothing, so instance reuse depends on
   * that provider.
   */
  @Override
  public SearchSuggestionFragment get() {
    return provideMyListSearchPresenter(module, baseFragmentProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when bindMyListSearchView returns null,
   * so this never returns null.
   */
  public static SearchSuggestionFragment provideMyListSearchPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindMyListSearchView(baseFragment));
  }
}
