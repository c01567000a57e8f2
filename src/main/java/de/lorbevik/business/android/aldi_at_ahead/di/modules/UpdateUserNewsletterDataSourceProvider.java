package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Static factory that builds an UpdateUserNewsletterDataSource from Retrofit through
 * AppDataSourceModule.provideUpdateUserNewsletterDataSource, throwing a NullPointerException if
 * the module returns null.
 */
public final class UpdateUserNewsletterDataSourceProvider {
  public static UpdateUserNewsletterDataSource provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideUpdateUserNewsletterDataSource(retrofit));
  }
}
