package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import dagger.MembersInjector;

/**
 * This setter writes the field directly, so myListPresenter in MyListFragment must not be private.
 */
public final class MyListFragmentMembersInjector implements MembersInjector<MyListFragment> {

    public static void injectMyListPresenter(MyListFragment instance, MyListPresenter myListPresenter) {
        instance.myListPresenter = myListPresenter;
    }
}
