package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Static factory that builds a StoreListStockCheckDataSource from Retrofit through
 * AppDataSourceModule.provideStoreListStockCheckDataSource, throwing if the module returns null.
 */
public final class StoreListStockCheckDataSourceProvider {
  public static StoreListStockCheckDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideStoreListStockCheckDataSource(retrofit));
  }
}
