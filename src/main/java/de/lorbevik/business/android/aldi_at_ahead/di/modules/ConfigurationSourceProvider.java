/*
 * Supplies the ConfigurationSource built on the PreferenceStore. Each get() call fetches the store
 * from its provider and forwards it to the static helper. The helper calls
 * DataSourceModule.provideConfigurationDataSource and throws a NullPointerException if that
 * returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.ConfigurationSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class ConfigurationSourceProvider implements Provider {
  /**
   * Not cached here; each get() asks it for the store again.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ConfigurationSourceProvider(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public ConfigurationSource get() {
    return provideConfigurationSource(preferenceStoreProvider.get());
  }

  public static ConfigurationSource provideConfigurationSource(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideConfigurationDataSource(preferenceStore));
  }
}
