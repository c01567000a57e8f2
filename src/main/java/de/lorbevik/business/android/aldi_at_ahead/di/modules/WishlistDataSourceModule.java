/*
 * Creates the remote WishlistDataSource from a Retrofit instance through
 * AppDataSourceModule.provideWishlistDataSource; checkNotNullFromProvides turns a null result into
 * a NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WishlistDataSourceModule {
  public static WishlistDataSource provideWishlistDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideWishlistDataSource(retrofit));
  }
}
