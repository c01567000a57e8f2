/*
 * Static factory that builds a HybrisHealthyCheckDataSource from Retrofit through
 * AppDataSourceModule.provideHybrisHealthyCheckDataSource, throwing a NullPointerException if the
 * module returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HybrisHealthyCheckDataSourceProvider {
  public static HybrisHealthyCheckDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideHybrisHealthyCheckDataSource(retrofit));
  }
}
