/*
 * Dagger factory for AuthCredentialsDataSource. get() pulls a PreferenceStore and a StringCipher
 * from their providers and hands both to provide(), which delegates to
 * AppDataSourceModule.provideLocalProviderDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;

import javax.inject.Provider;

public final class AuthCredentialsDataSourceProvider implements Provider {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<StringCipher> stringCipherProvider;

  public AuthCredentialsDataSourceProvider(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<StringCipher> stringCipherProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.stringCipherProvider = stringCipherProvider;
  }

  @Override
  public AuthCredentialsDataSource get() {
    // Both providers are resolved on every get() call. Whether each returns a shared instance
    // depends on how its binding is scoped, not on this factory.
    return provide(preferenceStoreProvider.get(), stringCipherProvider.get());
  }

  public static AuthCredentialsDataSource provide(PreferenceStore preferenceStore,
      StringCipher stringCipher) {
    // The null check turns a null from the module method into an immediate NullPointerException
    // instead of a later failure where the data source is used.
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideLocalProviderDataSource(preferenceStore, stringCipher));
  }
}
