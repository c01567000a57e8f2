/*
 * Component contract that injects dependencies into a SearchTabFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

public interface SearchTabFragmentInjector {
  void injectFragment(SearchTabFragment fragment);
}
