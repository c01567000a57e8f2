package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;

import javax.inject.Provider;

/**
 * Needs both a PreferenceStore and a StringCipher; both go unchanged to
 * AppDataSourceModule.provideLocalProviderDataSource.
 */
public final class AuthCredentialsDataSourceProvider implements Provider {
  public static AuthCredentialsDataSource provide(PreferenceStore preferenceStore,
      StringCipher stringCipher) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideLocalProviderDataSource(preferenceStore, stringCipher));
  }
}
