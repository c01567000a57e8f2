/*
 * Builds the FileDataSource from a files directory through
 * DataSourceModule.provideFileBackedDataSource, rejecting a null return with a
 * NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.FileDataSource;

import java.io.File;

import javax.inject.Provider;

public final class FileDataSourceProvider {
  public static FileDataSource provideFileDataSource(File filesDir) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideFileBackedDataSource(filesDir));
  }
}
