/*
 * Turns a Retrofit instance into a LoginApiService: get() fetches Retrofit from its provider on
 * every call and hands it to the static factory, which delegates to AppDataSourceModule.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiServiceModule implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public LoginApiServiceModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApiService get() {
    return provideLoginApiService(retrofitProvider.get());
  }

  /**
   * Callers already holding a Retrofit can use this directly without the provider; a null result
   * throws NullPointerException through checkNotNullFromProvides.
   */
  public static LoginApiService provideLoginApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideLoginApiService(retrofit));
  }
}
