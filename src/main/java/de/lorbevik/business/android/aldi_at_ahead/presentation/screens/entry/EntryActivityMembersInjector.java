/*
 * Fills EntryActivity's presenter and twitterAuthClient fields from two providers. The static
 * helpers write each field directly, so those fields must be visible within this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntryActivityMembersInjector implements MembersInjector<EntryActivity> {
    private final Provider<EntryPresenter> presenterProvider;

    private final Provider<TwitterAuthClient> twitterAuthClientProvider;

    public EntryActivityMembersInjector(Provider<EntryPresenter> presenterProvider, Provider<TwitterAuthClient> twitterAuthClientProvider) {
        this.presenterProvider = presenterProvider;
        this.twitterAuthClientProvider = twitterAuthClientProvider;
    }

    @Override
    public void injectMembers(EntryActivity instance) {
        // Asks each provider for a value on every call: the presenter first, then the Twitter auth
        // client.
        injectPresenter(instance, presenterProvider.get());
        injectIdentity(instance, twitterAuthClientProvider.get());
    }

    /**
     * Injects the presenter into the given {@code instance}.
     */
    public static void injectPresenter(EntryActivity instance, EntryPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Injects the Twitter identity client into the given {@code instance}.
     */
    public static void injectIdentity(EntryActivity instance, TwitterAuthClient twitterAuthClient) {
        instance.twitterAuthClient = twitterAuthClient;
    }

}
