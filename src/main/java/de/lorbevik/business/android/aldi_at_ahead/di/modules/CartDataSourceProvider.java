/*
 * Creates the CartDataSource from a Retrofit instance through DataSourceModule; a null result
 * becomes a NullPointerException rather than being injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartDataSourceProvider {
  public static CartDataSource provideCartDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideCartDataSource(retrofit));
  }
}
