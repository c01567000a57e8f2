/*
 * Builds the PreiskickListConfigurationDataSource from a Retrofit instance by delegating to
 * DataSourceModule; a null return becomes a NullPointerException so consumers never get null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PreiskickListConfigurationDataSourceProvider {
  public static PreiskickListConfigurationDataSource providePreiskickListConfigurationDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.providePreiskickListConfigurationDataSource(retrofit));
  }
}
