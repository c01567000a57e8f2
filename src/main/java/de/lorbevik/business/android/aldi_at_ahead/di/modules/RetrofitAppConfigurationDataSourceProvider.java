/*
 * Builds the remote app-configuration data source from a Retrofit instance through
 * DataSourceModule.provideRemoteAppConfigurationDataSource. It yields the same
 * AppConfigurationDataSource type as the asset and cache variants, and a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitAppConfigurationDataSourceProvider {
  public static AppConfigurationDataSource provideRetrofitAppConfigurationDataSource(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideRemoteAppConfigurationDataSource(retrofit));
  }
}
