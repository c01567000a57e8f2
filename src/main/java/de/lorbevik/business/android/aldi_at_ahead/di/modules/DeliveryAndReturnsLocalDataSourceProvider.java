/*
 * Creates the DeliveryAndReturnsLocalDataSource from the PreferenceStore through
 * DataSourceModule.provideDeliveryAndReturnsFromDb. Unlike the sibling providers, it returns the
 * local type rather than DeliveryAndReturnsDataSource, and a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsLocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class DeliveryAndReturnsLocalDataSourceProvider {
  public static DeliveryAndReturnsLocalDataSource provideDeliveryAndReturnsLocalDataSource(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideDeliveryAndReturnsFromDb(preferenceStore));
  }
}
