/*
 * Builds a file-based delivery-and-returns data source from the given files directory via
 * DataSourceModule.provideLocalDeliveryAndReturnsDataSource, throwing a NullPointerException if
 * that returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import java.io.File;

import javax.inject.Provider;

public final class DeliveryAndReturnsFileDataSourceProvider {
  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsFileDataSource(File filesDir) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideLocalDeliveryAndReturnsDataSource(filesDir));
  }
}
