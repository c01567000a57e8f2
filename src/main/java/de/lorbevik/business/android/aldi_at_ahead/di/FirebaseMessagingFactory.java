/*
 * Hands out the FirebaseMessaging from AppModule.provideFirebaseMessaging and needs no inputs.
 * Nothing is kept here, so any reuse depends on that method.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

public final class FirebaseMessagingFactory implements Provider<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideFirebaseMessaging());
  }
}
