/*
 * Builds the BVDataSource from a Retrofit instance by delegating to DataSourceModule, and throws
 * instead of returning null if that method yields nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BvDataSourceProvider {
  public static BVDataSource provideBvDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideBVDataSource(retrofit));
  }
}
