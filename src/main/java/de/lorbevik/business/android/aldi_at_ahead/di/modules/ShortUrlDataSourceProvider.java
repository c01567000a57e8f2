/*
 * Creates the ShortUrlDataSource from a Retrofit instance through DataSourceModule, throwing a
 * NullPointerException instead of handing a null result to consumers.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShortUrlDataSourceProvider {
  public static ShortUrlDataSource provideShortUrlDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideShortUrlDataSource(retrofit));
  }
}
