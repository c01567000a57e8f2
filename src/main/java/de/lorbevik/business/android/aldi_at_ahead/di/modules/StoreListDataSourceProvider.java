package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Static factory that builds a StoreListDataSource from Retrofit through
 * AppDataSourceModule.provideStoreListDataSource, null-checked before return.
 */
public final class StoreListDataSourceProvider {
  public static StoreListDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideStoreListDataSource(retrofit));
  }
}
