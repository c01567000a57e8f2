/*
 * Creates the PdfDataSource from a Retrofit instance through DataSourceModule, throwing a
 * NullPointerException if the module method returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PdfDataSourceProvider {
  public static PdfDataSource providePdfDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.providePdfDataSource(retrofit));
  }
}
