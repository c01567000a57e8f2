/*
 * Builds the debug data source from the given files directory by delegating to DataSourceModule; a
 * null result throws instead of being returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.DebugDataSource;

import java.io.File;

import javax.inject.Provider;

public final class DebugDataSourceProvider {
  public static DebugDataSource provideDebugDataSource(File filesDir) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideDebugDataSource(filesDir));
  }
}
