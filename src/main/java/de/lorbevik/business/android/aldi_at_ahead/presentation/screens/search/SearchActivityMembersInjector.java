/*
 * One static helper, injectSession, assigns the given SearchPresenter to the activity's presenter
 * field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import dagger.MembersInjector;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {

  public static void injectSession(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
