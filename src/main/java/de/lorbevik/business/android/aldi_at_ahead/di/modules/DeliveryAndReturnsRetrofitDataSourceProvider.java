/*
 * Builds the remote delivery-and-returns data source from a Retrofit instance through
 * DataSourceModule.provideRemoteDeliveryAndReturnsDataSource, converting a null return into a
 * NullPointerException so no null is injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeliveryAndReturnsRetrofitDataSourceProvider {
  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsRetrofitDataSource(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideRemoteDeliveryAndReturnsDataSource(retrofit));
  }
}
