/*
 * Turns an AssetManager into the static configuration-model data source through DataSourceModule,
 * failing with a NullPointerException if the module method returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ConfigurationModelDataSource;

import javax.inject.Provider;

public final class AssetDataSourceProvider {
  public static ConfigurationModelDataSource provideAssetDataSource(
      AssetManager assetManager) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideStaticAppConfigurationDataSource(assetManager));
  }
}
