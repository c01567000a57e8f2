/*
 * Builds the asset-backed delivery-and-returns data source from an AssetManager and a Gson
 * instance, both passed straight to DataSourceModule.provideAssetsDeliveryAndReturnsDataSource; a
 * null result throws a NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import javax.inject.Provider;

public final class DeliveryAndReturnsAssetDataSourceProvider {
  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsAssetDataSource(
      AssetManager assetManager,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideAssetsDeliveryAndReturnsDataSource(assetManager, gson));
  }
}
