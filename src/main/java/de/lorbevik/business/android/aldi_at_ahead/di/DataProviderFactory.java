/*
 * Builds the StringCipher from a SecureStorage by calling AppModule.provideDataProvider. That
 * SecureStorage type is the one AppPreferencesFactory produces from SharedPreferences.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.utils.SecureStorage;

import javax.inject.Provider;

public final class DataProviderFactory implements Provider<StringCipher> {
  private final Provider<SecureStorage> secureStorageProvider;

  public DataProviderFactory(Provider<SecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public StringCipher get() {
    return create(secureStorageProvider.get());
  }

  public static StringCipher create(SecureStorage secureStorage) {
    // A null from provideDataProvider throws NullPointerException here rather than being handed to
    // the consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideDataProvider(secureStorage));
  }
}
