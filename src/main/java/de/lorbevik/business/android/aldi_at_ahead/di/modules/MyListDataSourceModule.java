/*
 * Assembles the MyListItemDataSource by passing a cache directory, a KeystoreStringCipher and an
 * Android Context unchanged to AppDataSourceModule.provideMyListLocalDataSource; a null result
 * throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListItemDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.KeystoreStringCipher;

import java.io.File;

import javax.inject.Provider;

public final class MyListDataSourceModule {
  public static MyListItemDataSource provideMyListDataSource(File cacheDir, KeystoreStringCipher cipher,
      Context context) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideMyListLocalDataSource(cacheDir, cipher, context));
  }
}
