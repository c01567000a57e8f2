/*
 * Dagger factory that builds a CategoryDataSource from Retrofit through
 * AppDataSourceModule.provideCategoryDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryDataSourceProvider implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public CategoryDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryDataSource get() {
    // Retrofit is requested on every get(). NetworkModule binds Retrofit as a singleton, so data
    // sources created this way share one client.
    return provide(retrofitProvider.get());
  }

  public static CategoryDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideCategoryDataSource(retrofit));
  }
}
