/*
 * Static factory that builds a StoreDetailsDataSource from Retrofit through
 * AppDataSourceModule.provideStoreDetailsDataSource, null-checked before return.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreDetailsDataSourceProvider {
  public static StoreDetailsDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideStoreDetailsDataSource(retrofit));
  }
}
