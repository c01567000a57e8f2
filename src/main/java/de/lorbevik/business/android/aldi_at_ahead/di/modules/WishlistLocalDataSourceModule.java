/*
 * Creates the WishlistCacheDataSource from a cache directory, a KeystoreStringCipher and a
 * Context, forwarded in that order to AppDataSourceModule.provideLocalWishlistDataSource; it takes
 * the same three input types as the my-list factory, and a null result throws
 * NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.KeystoreStringCipher;

import java.io.File;

import javax.inject.Provider;

public final class WishlistLocalDataSourceModule {
  public static WishlistCacheDataSource provideWishlistLocalDataSource(File cacheDir,
      KeystoreStringCipher cipher,
      Context context) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideLocalWishlistDataSource(cacheDir, cipher, context));
  }
}
