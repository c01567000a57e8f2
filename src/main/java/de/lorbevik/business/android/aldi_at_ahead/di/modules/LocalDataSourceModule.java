/*
 * Builds the LocalSettingsStore from a PreferenceStore. get() pulls a PreferenceStore from the
 * injected provider and passes it to the static provideLocalDataSource, which delegates to
 * AppDataSourceModule and turns a null result into a NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalSettingsStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class LocalDataSourceModule implements Provider {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public LocalDataSourceModule(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Each call asks the provider again, so whether the same PreferenceStore is reused depends on
   * how that provider is scoped.
   */
  @Override
  public LocalSettingsStore get() {
    return provideLocalDataSource(preferenceStoreProvider.get());
  }

  public static LocalSettingsStore provideLocalDataSource(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideLocalRepositoryDataSource(preferenceStore));
  }
}
