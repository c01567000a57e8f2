/*
 * Supplies the cache-backed delivery-and-returns data source. With no inputs, get() just calls the
 * static method, which asks DataSourceModule for the cache source and throws rather than return
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import javax.inject.Provider;

public final class DeliveryAndReturnsDataSourceProvider
    implements Provider {
  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsDataSource() {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideCacheDeliveryAndReturnsDataSource());
  }

  @Override
  public DeliveryAndReturnsDataSource get() {
    return provideDeliveryAndReturnsDataSource();
  }
}
