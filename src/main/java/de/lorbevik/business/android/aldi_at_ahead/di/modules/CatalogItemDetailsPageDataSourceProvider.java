/*
 * Supplies the catalog item details page data source. Each get() call asks the stored Retrofit
 * provider for an instance. The static helper then passes that instance to DataSourceModule and
 * rejects a null return with a NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CatalogItemDetailsPageDataSourceProvider
    implements Provider {
  /**
   * Queried on every get() call; this class keeps no Retrofit instance of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CatalogItemDetailsPageDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogItemDetailsPageDataSource get() {
    return provideCatalogItemDetailsPageDataSource(retrofitProvider.get());
  }

  public static CatalogItemDetailsPageDataSource provideCatalogItemDetailsPageDataSource(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideCatalogItemDetailsPageDataSource(retrofit));
  }
}
