/*
 * Creates the LocalDataSource on top of the PreferenceStore by calling
 * DataSourceModule.provideLocalCoreDataSource; a null result is rejected with a
 * NullPointerException rather than injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class LocalDataSourceProvider {
  public static LocalDataSource provideLocalDataSource(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideLocalCoreDataSource(preferenceStore));
  }
}
