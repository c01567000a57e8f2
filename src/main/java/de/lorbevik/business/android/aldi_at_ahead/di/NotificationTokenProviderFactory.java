/*
 * Builds a StringProvider from the FirebaseMessaging instance given by its provider, through
 * AppModule.provideDomainProvider, and refuses a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.provider.StringProvider;

public final class NotificationTokenProviderFactory implements Provider<StringProvider> {
  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  public NotificationTokenProviderFactory(Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public StringProvider get() {
    // Runs create on every call; any reuse of the FirebaseMessaging instance or of the result
    // depends on the provider and AppModule.
    return create(firebaseMessagingProvider.get());
  }

  public static StringProvider create(FirebaseMessaging firebaseMessaging) {
    // provideDomainProvider is called statically on AppModule, so this class holds no module
    // instance; a null return becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideDomainProvider(firebaseMessaging));
  }
}
