/*
 * Supplies SharedPreferences by taking a Context from the held provider and passing it to
 * AppModule.provideEncryptedPreferences. A null result from that call is rejected with a
 * NullPointerException rather than handed on.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AndroidSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: each call asks contextProvider again and runs create anew.
    return create(contextProvider.get());
  }

  public static SharedPreferences create(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideEncryptedPreferences(context));
  }
}
