/*
 * Creates the ProductListDataSource from a Retrofit instance via DataSourceModule, throwing a
 * NullPointerException instead of handing a null result to consumers.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListDataSourceProvider {
  public static ProductListDataSource provideProductListDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideProductListDataSource(retrofit));
  }
}
