/*
 * Dagger factory that builds a GoLiveDataSource from Retrofit through
 * AppDataSourceModule.provideGoLiveDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoLiveDataSourceProvider implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public GoLiveDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoLiveDataSource get() {
    return provide(retrofitProvider.get());
  }

  /**
   * The method is static so generated code can pass a Retrofit it already holds, skipping the
   * Provider. A null result throws a NullPointerException.
   */
  public static GoLiveDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideGoLiveDataSource(retrofit));
  }
}
