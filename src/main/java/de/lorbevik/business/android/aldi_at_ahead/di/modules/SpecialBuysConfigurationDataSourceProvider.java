/*
 * Static factory that builds a SpecialBuysConfigurationDataSource from Retrofit through
 * AppDataSourceModule.provideSpecialBuysConfigurationDataSource, throwing a NullPointerException
 * if the module returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SpecialBuysConfigurationDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SpecialBuysConfigurationDataSourceProvider {
  public static SpecialBuysConfigurationDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideSpecialBuysConfigurationDataSource(retrofit));
  }
}
