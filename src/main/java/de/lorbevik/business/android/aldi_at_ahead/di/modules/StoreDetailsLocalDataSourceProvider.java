/*
 * Dagger factory with no inputs that returns the StoreDetailsDataSource from
 * AppDataSourceModule.provideLocalStoreDetailsDataSource. Unlike StoreDetailsDataSourceProvider,
 * it needs no Retrofit.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;

import javax.inject.Provider;

public final class StoreDetailsLocalDataSourceProvider implements Provider {
  @Override
  public StoreDetailsDataSource get() {
    return provide();
  }

  public static StoreDetailsDataSource provide() {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideLocalStoreDetailsDataSource());
  }
}
