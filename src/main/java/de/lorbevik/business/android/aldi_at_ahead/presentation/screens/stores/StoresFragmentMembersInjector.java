/*
 * Sets the presenter field of a StoreLocatorFragment. injectMembers asks the provider for a
 * StoresPresenter on each call and hands it to the static injectPresenter, which callers that
 * already hold a presenter can use directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.utils.StoresPresenter;

public final class StoresFragmentMembersInjector implements MembersInjector<StoreLocatorFragment> {
    private final Provider<StoresPresenter> presenterProvider;

    public StoresFragmentMembersInjector(Provider<StoresPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StoreLocatorFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
    public static void injectPresenter(StoreLocatorFragment instance, StoresPresenter presenter) {
        instance.presenter = presenter;
    }
}
