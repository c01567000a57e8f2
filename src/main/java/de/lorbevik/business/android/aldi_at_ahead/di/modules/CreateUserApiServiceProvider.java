/*
 * Produces the CreateUserApiService from a Retrofit instance through DataSourceModule, turning a
 * null return into a NullPointerException so callers never receive null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreateUserApiServiceProvider {
  public static CreateUserApiService provideCreateUserApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideCreateUserApiService(retrofit));
  }
}
