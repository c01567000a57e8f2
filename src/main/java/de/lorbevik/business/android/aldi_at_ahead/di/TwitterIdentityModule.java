/*
 * Declares one TwitterAuthClient per Singleton-scoped component, built with its no-argument
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public interface TwitterIdentityModule {

    @Provides
    @Singleton
    static TwitterAuthClient provideTwitterIdentity() {
        return new TwitterAuthClient();
    }

}
