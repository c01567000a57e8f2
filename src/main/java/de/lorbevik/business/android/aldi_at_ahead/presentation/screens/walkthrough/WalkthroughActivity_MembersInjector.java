/*
 * Writes the presenter field of a WalkthroughActivity, taking the value from a provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughActivity_MembersInjector implements MembersInjector<WalkthroughActivity> {

    @Override
    public void injectMembers(WalkthroughActivity instance) {
        // Asks the provider for a presenter on every call and stores it in the activity.
        injectPresenter(instance, (WalkthroughPresenter) presenterProvider.get());
    }

    
    /**
     * Static, so the field can be set without an injector instance.
     */
    public static void injectPresenter(WalkthroughActivity instance, WalkthroughPresenter presenter) {
        instance.presenter = presenter;
    }
    
    private final Provider<WalkthroughPresenter> presenterProvider;

    private WalkthroughActivity_MembersInjector(Provider<WalkthroughPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

}
