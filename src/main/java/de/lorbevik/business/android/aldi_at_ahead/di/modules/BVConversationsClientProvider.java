/*
 * Dagger factory with no inputs that returns the BVConversationsClient from
 * NetworkModule.provideConversationsClient, null-checked before it is handed out.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BVConversationsClientProvider implements Provider {
  @Override
  public BVConversationsClient get() {
    return provide();
  }

  public static BVConversationsClient provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideConversationsClient());
  }
}
