/*
 * Supplies the cache-backed app-configuration data source. It has no inputs, so get() just calls
 * the static method, which asks DataSourceModule for the cache source and throws rather than
 * return null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import javax.inject.Provider;

public final class AppConfigurationDataSourceProvider
    implements Provider {
  public static AppConfigurationDataSource provideAppConfigurationDataSource() {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideCacheAppConfigurationDataSource());
  }

  @Override
  public AppConfigurationDataSource get() {
    return provideAppConfigurationDataSource();
  }
}
