/*
 * Supplies the ListCacheDataSource for a given cache File by delegating to
 * AppDataSourceModule.provideFileBackedDataSource; a null result makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ListCacheDataSource;

import java.io.File;

import javax.inject.Provider;

public final class DataSourceModule {
  public static ListCacheDataSource provideDataSource(File cacheFile) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideFileBackedDataSource(cacheFile));
  }
}
