/*
 * Exercises the small device stores: the file-backed search history, the cart id preferences, the
 * app settings, the auth credentials kept through a string cipher, and the favourite store
 * preferences with the repository built on them. Each preference-based test takes a fresh
 * PreferenceStore from preferences(), which wipes one shared preferences file, so no test sees
 * another's values. The auth test builds new AuthPreferences objects over the same store to show
 * that the values come from storage, not from object state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.RecentSearchEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.favourite.FavouriteStoreRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the app keeps on the device besides the lists: recent searches, the cart id, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recentSearchesKeepTheLastThreeTermsNewestFirst() {
        FileSearchHistoryDataSource history = new FileSearchHistoryDataSource(context.getFilesDir());
        // Five saves under key 0: milch, brot, käse, butter, then brot again. The repeated brot
        // moves to the front instead of appearing twice, and only three entries are kept, so milch
        // falls out and the list reads brot, butter, käse.
        for (String term : new String[] {"milch", "brot", "käse", "butter", "brot"}) {
            // blockingAwait makes each save finish before the next one starts, which fixes the
            // order the assertions expect.
            history.saveSearchEntry(0, new RecentSearchEntity(term, term)).blockingAwait();
        }

        List<RecentSearchEntity> products = history.retrieveSearchEntries(0).blockingGet();
        assertEquals(3, products.size());
        assertEquals("brot", products.get(0).getTerm());
        assertEquals("butter", products.get(1).getTerm());
        assertEquals("käse", products.get(2).getTerm());
        // Entries are kept per key, and nothing was saved under key 1.
        assertTrue(history.retrieveSearchEntries(1).blockingGet().isEmpty());

        // The call is not awaited, yet the next read already finds key 0 empty.
        history.removeSearchEntry(0);
        assertTrue(history.retrieveSearchEntries(0).blockingGet().isEmpty());
    }

    @Test
    public void cartIdIsKeptAndTheMergedFlagIsReadOnce() {
        CartPreferences cart = new CartPreferences(preferences());
        cart.setValue("cart-0042");
        // clear does not drop the stored cart id, as the next assertion shows.
        cart.clear();

        assertEquals("cart-0042", cart.getValue());
        // isEnabled reports true on the first call and false on the second, so reading the flag
        // consumes it.
        assertTrue(cart.isEnabled());
        assertFalse(cart.isEnabled());
    }

    @Test
    public void settingsTimestampsAndToggles() {
        AppSettingsStorage settings = new AppSettingsStorage(preferences());

        // An unset timestamp reads as null, not as zero.
        assertNull(settings.getTimestampFor(AppSettingsStorage.TimestampKey.LAST_MODIFIED));
        settings.putTimestamp(AppSettingsStorage.TimestampKey.LAST_MODIFIED, 1735689600000L);
        assertEquals(Long.valueOf(1735689600000L), settings.getTimestampFor(AppSettingsStorage.TimestampKey.LAST_MODIFIED));
        // Storing zero also reads back as null, so zero counts as no timestamp.
        settings.putTimestamp(AppSettingsStorage.TimestampKey.LAST_MODIFIED, 0);
        assertNull(settings.getTimestampFor(AppSettingsStorage.TimestampKey.LAST_MODIFIED));

        settings.setDataSynced(true);
        settings.setRememberMe(true);
        assertTrue(settings.isDataSynced());
        assertTrue(settings.isRememberMe());
        // After setUserId with this value, containsKey reports false for that same value and true
        // for a different one, which the two assertions pin down.
        settings.setUserId("4.3.8.1");
        assertFalse(settings.containsKey("4.3.8.1"));
        assertTrue(settings.containsKey("4.3.9"));
    }

    @Test
    public void signedInUserIsReadBackAfterARestartUntilLoggedOut() {
        PreferenceStore storage = preferences();
        // The cipher reverses strings and passes null through; reversing twice restores the text,
        // so decrypt can reuse encrypt.
        StringCipher cipher = new StringCipher() {
            @Override public String encrypt(String text) { return text == null ? null : new StringBuilder(text).reverse().toString(); }
            @Override public String decrypt(String text) { return encrypt(text); }
        };
        new AuthPreferences(storage, cipher).saveAuthCredentials("erika@example.org", "access-1", "refresh-1", "login-1", "handshake-1", "bearer", false);
        // The access token is stored ciphered: access-1 reversed is 1-ssecca, kept under the
        // auth_access_token key.
        assertEquals("1-ssecca", storage.getString("auth_access_token", null));

        // A new instance over the same store stands for an app restart, so the credentials have to
        // come from storage.
        AuthPreferences afterRestart = new AuthPreferences(storage, cipher);
        AuthToken user = afterRestart.getAuthCredentials();
        assertEquals("erika@example.org", user.getUserId());
        assertEquals("access-1", user.getAccessToken());
        assertEquals("refresh-1", user.getRefreshToken());
        assertEquals("bearer", user.getTokenType());

        afterRestart.clearAuthCredentials();
        // After clearing, even a fresh instance finds no credentials and returns null.
        assertNull(new AuthPreferences(storage, cipher).getAuthCredentials());
    }

    @Test
    public void favouriteStoreTownAndPostalCodeAreReadBack() {
        FavouriteStorePreferences favourite = new FavouriteStorePreferences(preferences());
        // Here setAccessToken holds the town and setRefreshToken the postal code.
        favourite.setAccessToken("Essen");
        favourite.setRefreshToken("45127");
        assertEquals("Essen", favourite.getAccessToken());
        assertEquals("45127", favourite.getRefreshToken());

        FavouriteStoreRepository repository = new FavouriteStoreRepository(favourite);
        // getUserProfile must return a model equal to one built from the same seven values in the
        // same order, so the check relies on the equals of UserFavouriteStoreModel.
        repository.registerUser("4711", "Essen-Mitte", "A-Str. 1", "DE", "A-Str. 1", "45127", "Essen").blockingAwait();
        assertEquals(new UserFavouriteStoreModel("4711", "Essen-Mitte", "A-Str. 1", "DE", "A-Str. 1", "45127", "Essen"),
                repository.getUserProfile().blockingGet());
    }

    /** The settings store over plain preferences, as the app has it over its encrypted file. */
    private PreferenceStore preferences() {
        SharedPreferences shared = context.getSharedPreferences("local-stores-test", Context.MODE_PRIVATE);
        // Clearing on every call gives each test an empty store; calling this twice in one test
        // would wipe what the first store wrote.
        shared.edit().clear().commit();
        return new PreferenceStore() {
            // Each write uses commit, which writes synchronously, so a read right after it sees
            // the value.
            @Override public void putString(String key, String value) { shared.edit().putString(key, value).commit(); }
            @Override public boolean getBoolean(String key, boolean defaultValue) { return shared.getBoolean(key, defaultValue); }
            @Override public String getString(String key, String defaultValue) { return shared.getString(key, defaultValue); }
            @Override public void putLong(String key, long value) { shared.edit().putLong(key, value).commit(); }
            @Override public void putBoolean(String key, boolean value) { shared.edit().putBoolean(key, value).commit(); }
            @Override public long getLong(String key, long defaultValue) { return shared.getLong(key, defaultValue); }
            @Override public void clear() { shared.edit().clear().commit(); }
            @Override public void remove(String key) { shared.edit().remove(key).commit(); }
        };
    }
}
