/*
 * Component contract that injects dependencies into a PerformSearchFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

public interface PerformSearchInjector {
  void injectFragment(PerformSearchFragment fragment);
}
