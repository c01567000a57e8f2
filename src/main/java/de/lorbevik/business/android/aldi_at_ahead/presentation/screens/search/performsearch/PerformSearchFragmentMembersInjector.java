/*
 * Static helper that stores a given presenter in the search fragment's package-visible presenter
 * field during injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

import dagger.MembersInjector;

public final class PerformSearchFragmentMembersInjector implements MembersInjector<PerformSearchFragment> {

  public static void injectPresenter(PerformSearchFragment instance, PerformSearchPresenter presenter
  ) {
    instance.presenter = presenter;
  }
}
