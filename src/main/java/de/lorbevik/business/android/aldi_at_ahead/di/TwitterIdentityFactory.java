/*
 * Provides a TwitterAuthClient by calling TwitterIdentityModule's static method. It stores
 * nothing, so each get() builds a fresh client, and singleton reuse depends on the component
 * caching it.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwitterIdentityFactory implements Provider<TwitterAuthClient> {

    public static TwitterAuthClient provideTwitterIdentity() {
        return Preconditions.checkNotNullFromProvides(TwitterIdentityModule.provideTwitterIdentity());
    }

    @Override
    public TwitterAuthClient get() {
        return provideTwitterIdentity();
    }
}
