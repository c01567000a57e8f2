package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.utils.StoresPresenter;

public final class StoresFragmentMembersInjector implements MembersInjector<StoreLocatorFragment> {
    /**
     * Writes the field directly, so StoreLocatorFragment.presenter must stay visible to this
     * package.
     */
    public static void injectPresenter(StoreLocatorFragment instance, StoresPresenter presenter) {
        instance.presenter = presenter;
    }
}
