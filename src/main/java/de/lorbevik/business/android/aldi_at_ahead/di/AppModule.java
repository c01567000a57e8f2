/*
 * Dagger module of application-wide objects: the scheduler binding, Android system handles,
 * Firebase and Places clients, the device IPv4 address, and a storage chain built on one encrypted
 * SharedPreferences file. Context comes from the Application, and the AssetManager, PlacesClient
 * and files directory are derived from it. The SharedPreferences singleton feeds both
 * PreferenceStore and SecureStorage, and StringCipher depends on SecureStorage. So the first
 * request for any of them opens the encrypted file. Providers marked @Singleton build once per
 * component; the others run again for every injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.KeystoreStringCipher;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.provider.StringProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.DefaultServiceProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.FirebaseTokenProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.RxSchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.ServiceProvider;
import de.lorbevik.business.android.aldi_at_ahead.utils.SecureStorage;
import de.lorbevik.business.android.aldi_at_ahead.utils.SharedPreferencesStorage;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.GeneralSecurityException;
import java.util.Enumeration;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Provides instances of classes for use across whole application.
 */

@Module
public interface AppModule {

  @Binds
  SchedulerProvider bindProvider(RxSchedulerProvider provider);

  /**
   * Unscoped, so each injection point receives a separate CompositeDisposable.
   */
  @Provides
  static io.reactivex.disposables.CompositeDisposable provideDisposables() {
    return new io.reactivex.disposables.CompositeDisposable();
  }

  @Provides
  @Singleton
  static AssetManager provideAssets(Context mApplicationContext) {
    return mApplicationContext.getAssets();
  }

  @Provides
  @Singleton
  static com.google.firebase.installations.FirebaseInstallations provideFirebaseInstallations() {
    return com.google.firebase.installations.FirebaseInstallations.getInstance();
  }

  @Provides
  @Singleton
  static PlacesClient providePlacesClient(Context context) {
    return Places.createClient(context);
  }

  /**
   * Unscoped, so the network interfaces are scanned again on every injection. The value starts
   * empty and stays so when no non-loopback IPv4 address is found.
   */
  @Provides
  @Named("ipAddress")
  static String provideIpAddress() {
    String ip = "";
    try {
      Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces();
      while (enumNetworkInterfaces.hasMoreElements()) {
        NetworkInterface networkInterface = enumNetworkInterfaces.nextElement();
        Enumeration<InetAddress> enumInetAddress = networkInterface.getInetAddresses();
        while (enumInetAddress.hasMoreElements()) {
          InetAddress inetAddress = enumInetAddress.nextElement();

          if (inetAddress.isLoopbackAddress()) continue;

          if (inetAddress instanceof Inet4Address) {
            ip = inetAddress.getHostAddress();
            // Stops reading the current interface's addresses once an IPv4 one is taken.
            break;
          }
        }
      }
    } catch (Exception e) {
    }
    return ip;
  }

  @Provides
  @Singleton
  static Context provideContext(Application mApplicationContext) {
    // Returns the application context, so singletons holding it are tied to the process-wide
    // context.
    return mApplicationContext.getApplicationContext();
  }

  @Provides
  @Singleton
  static FirebaseMessaging provideFirebaseMessaging() {
    return FirebaseMessaging.getInstance();
  }

  @Provides
  @Singleton
  static SharedPreferences provideEncryptedPreferences(Context mApplicationContext) {
    SharedPreferences sharedPreferences;
    try {
      // The master key uses AES-256 GCM and is kept in the Android Keystore; building it creates
      // the key on first use.
      MasterKey masterKey = new MasterKey.Builder(mApplicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
      // Preference names are encrypted deterministically with AES-256 SIV, so lookups by name
      // still work, and values are encrypted with AES-256 GCM. The file name must stay the same,
      // or earlier data is no longer found.
      sharedPreferences = EncryptedSharedPreferences
              .create(mApplicationContext, "aldi_secure_preference", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    } catch (GeneralSecurityException | IOException exception) {
      // Failures in key or file setup are logged and rethrown with their cause.
      Timber.e(exception);
      throw new IllegalStateException("Encrypted preferences setup failed", exception);
    }
    return sharedPreferences;
  }

  @Provides
  @Singleton
  static PreferenceStore provideSharedPreferencesWrapper(@NonNull SharedPreferences sharedPreferences) {
    // Shares the singleton encrypted preferences with SecureStorage, so both read and write the
    // same file.
    return new SharedPreferencesStorage(sharedPreferences);
  }

  @Provides
  @Singleton
  static SecureStorage provideSettingsStore(@NonNull SharedPreferences sharedPreferences) {
    // ensureKeyExists runs before migrateEncryptedValues, and both finish before any dependant,
    // such as StringCipher, receives the instance.
    SecureStorage settingsStore = new SecureStorage(sharedPreferences);
    settingsStore.ensureKeyExists();
    settingsStore.migrateEncryptedValues();
    return settingsStore;
  }

  @Provides
  @Singleton
  static ServiceProvider provideDefaultProvider() {
    return new DefaultServiceProvider();
  }

  @Provides
  @Singleton
  @Named("filesDir")
  static File provideFilesDir(Context context) {
    // Qualified as filesDir, so injection points must ask for it by that name. The directory is
    // the app's private internal storage.
    return context.getFilesDir();
  }

  @Provides
  @Singleton
  static StringCipher provideDataProvider(@NonNull SecureStorage secureStorage) {
    // Depends on SecureStorage, so its key and migration steps have run before the cipher exists.
    return new KeystoreStringCipher(secureStorage);
  }

  @Provides
  @Singleton
  static StringProvider provideDomainProvider(@NonNull FirebaseMessaging firebaseMessaging) {
    // Wraps the FirebaseMessaging singleton as the StringProvider binding.
    return new FirebaseTokenProvider(firebaseMessaging);
  }

}
