/*
 * Assigns a MyListFragment's presenter from a provider. injectMembers asks the provider for a
 * value on each call. The static setter lets callers assign a presenter directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyListFragmentMembersInjector implements MembersInjector<MyListFragment> {
    private final Provider<MyListPresenter> myListPresenterProvider;

    public MyListFragmentMembersInjector(Provider<MyListPresenter> myListPresenterProvider) {
        this.myListPresenterProvider = myListPresenterProvider;
    }

    @Override
    public void injectMembers(MyListFragment instance) {
        injectMyListPresenter(instance, myListPresenterProvider.get());
    }

    public static void injectMyListPresenter(MyListFragment instance, MyListPresenter myListPresenter) {
        // Writes the field directly, so it must be visible to this class within the package.
        instance.myListPresenter = myListPresenter;
    }
}
