/*
 * Sets SessionExpiredActivity's presenter field from a provider, writing the field directly, so
 * the field must be visible in this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionExpiredActivityMembersInjector implements MembersInjector<SessionExpiredActivity> {
    private final Provider<SessionExpiredPresenter> presenterProvider;

    public SessionExpiredActivityMembersInjector(Provider<SessionExpiredPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SessionExpiredActivity instance) {
        // Requests a presenter from the provider on every injection.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Injects the presenter into the given {@code instance}.
     */
    public static void injectPresenter(SessionExpiredActivity instance,
            SessionExpiredPresenter presenter) {
        instance.presenter = presenter;
    }
}
