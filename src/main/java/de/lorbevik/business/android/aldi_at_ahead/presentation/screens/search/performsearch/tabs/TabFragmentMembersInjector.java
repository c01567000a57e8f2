package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

import dagger.MembersInjector;

public final class TabFragmentMembersInjector implements MembersInjector<SearchTabFragment> {

  /**
   * Sets the package-visible field directly, so searchTabPresenter must stay non-private.
   */
  public static void injectPresenter(SearchTabFragment instance,
      SearchTabPresenter presenter) {
    instance.searchTabPresenter = presenter;
  }
}
