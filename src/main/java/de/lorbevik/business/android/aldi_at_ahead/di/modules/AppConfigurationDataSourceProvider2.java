/*
 * Dagger factory that builds an AppConfigurationDataSource from an injected File through
 * AppDataSourceModule.provideLocalAppConfigurationDataSource. get() resolves the File afresh on
 * every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import java.io.File;

import javax.inject.Provider;

public final class AppConfigurationDataSourceProvider2 implements Provider {
  private final Provider<File> fileProvider;

  public AppConfigurationDataSourceProvider2(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public AppConfigurationDataSource get() {
    return provide(fileProvider.get());
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null data source never reaches an injection site.
   */
  public static AppConfigurationDataSource provide(File file) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideLocalAppConfigurationDataSource(file));
  }
}
