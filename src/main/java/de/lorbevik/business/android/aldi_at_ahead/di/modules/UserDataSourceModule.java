/*
 * Creates the UserDataSource from a Retrofit instance through
 * AppDataSourceModule.provideUserDataSource; checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDataSourceModule {
  public static UserDataSource provideUserDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideUserDataSource(retrofit));
  }
}
