/*
 * Fills the search tab fragment's searchTabPresenter field, either from a provider through
 * injectMembers or directly through the static helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TabFragmentMembersInjector implements MembersInjector<SearchTabFragment> {
  private final Provider<SearchTabPresenter> presenterProvider;

  public TabFragmentMembersInjector(Provider<SearchTabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchTabFragment instance) {
    // A fresh provider call is made on each injection, so each fragment receives whatever instance
    // the provider supplies at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that generated components can set the field without holding an injector instance.
   */
  public static void injectPresenter(SearchTabFragment instance,
      SearchTabPresenter presenter) {
    instance.searchTabPresenter = presenter;
  }
}
