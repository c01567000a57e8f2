/*
 * Supplies SecureStorage by passing a SharedPreferences from its provider to
 * AppModule.provideSettingsStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.SharedPreferences;

import de.lorbevik.business.android.aldi_at_ahead.utils.SecureStorage;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Provider<SecureStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SecureStorage get() {
    return create(sharedPreferencesProvider.get());
  }

  public static SecureStorage create(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if provideSettingsStore returns null,
    // so a caller of get() or create() never receives null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideSettingsStore(sharedPreferences));
  }
}
