/*
 * Creates the ErrorHandlingDataSource from a Retrofit instance via DataSourceModule, throwing a
 * NullPointerException instead of passing on a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ErrorHandlingDataSourceProvider {
  public static ErrorHandlingDataSource provideErrorHandlingDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideErrorHandlingDataSource(retrofit));
  }
}
