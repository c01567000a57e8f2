/*
 * Wraps the SharedPreferences from its provider into a PreferenceStore via
 * AppModule.provideSharedPreferencesWrapper, rejecting null with NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Provider<PreferenceStore> {
  /**
   * Typed as Provider<SharedPreferences>, so an AndroidSharedPreferencesFactory fits here and
   * would feed it the result of provideEncryptedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceStore get() {
    // Each call obtains SharedPreferences again and wraps it anew; no PreferenceStore is kept.
    return create(sharedPreferencesProvider.get());
  }

  public static PreferenceStore create(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSharedPreferencesWrapper(sharedPreferences));
  }
}
