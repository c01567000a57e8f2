/*
 * Supplies the app-configuration data source that reads from bundled assets. Each get() call asks
 * the stored provider for an AssetManager and passes it to the static helper. The helper delegates
 * to DataSourceModule.provideAssetsAppConfigurationDataSource and throws a NullPointerException if
 * that returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import javax.inject.Provider;

public final class AppConfigurationAssetDataSourceProvider
    implements Provider {
  /**
   * The AssetManager is fetched anew from this provider on each get() call rather than kept here.
   */
  private final Provider<AssetManager> assetManagerProvider;

  public AppConfigurationAssetDataSourceProvider(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public AppConfigurationDataSource get() {
    return provideAppConfigurationAssetDataSource(assetManagerProvider.get());
  }

  public static AppConfigurationDataSource provideAppConfigurationAssetDataSource(
      AssetManager assetManager) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideAssetsAppConfigurationDataSource(assetManager));
  }
}
