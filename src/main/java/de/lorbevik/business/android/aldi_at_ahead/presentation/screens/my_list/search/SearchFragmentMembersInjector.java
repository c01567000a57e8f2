/*
 * Sets SearchSuggestionFragment's presenter field. injectMembers takes a new value from the
 * provider on every call and passes it to the static injectInteractor. That setter can also be
 * called directly with a ready presenter. The direct field write compiles only while the field is
 * visible within this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchSuggestionFragment> {
    private final Provider<MyListSearchPresenter> presenterProvider;

    public SearchFragmentMembersInjector(Provider<MyListSearchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchSuggestionFragment instance) {
        injectInteractor(instance, presenterProvider.get());
    }

    public static void injectInteractor(SearchSuggestionFragment instance, MyListSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
