/*
 * Builds ConfigurationRepositoryImpl over real file, asset, memory and settings stores plus a
 * remote source from the TestBackend Retrofit, then runs syncs and checks what they leave behind.
 * The first test shows that a sync stores a last-modified timestamp, writes config.json and fills
 * the navigation models, and that the next sync sends that timestamp back as modifiedDate. The
 * second checks that resetConfiguration loads the localizable texts and stores their own
 * timestamp.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AssetAppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.FileAppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.InMemoryAppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.PreferenceHybrisHealthyStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.LocalizableConfigSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ConfigurationListMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.AnalyticsScreenDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.FlagListMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MultiLanguageItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MultiLanguageMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.OptionListMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.TextListMapper;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.utils.SharedPreferencesStorage;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The configuration sync against the backend stand-in: what is stored, and what the next sync asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationRepositoryImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so the tests can read the timestamps the repository writes.
     */
    private AppSettingsStorage settings;
    private ConfigurationRepositoryImpl repository;

    @Before
    public void setUp() {
        // Deleting the local copy makes the first sync start without a stored configuration and
        // lets the test below show that the sync itself writes the file.
        new File(context.getFilesDir(), "config.json").delete();
        SharedPreferencesStorage storage = new SharedPreferencesStorage(context.getSharedPreferences("configuration-test", Context.MODE_PRIVATE));
        settings = new AppSettingsStorage(storage);
        // Arguments follow the constructor order: settings, file source, remote source, asset
        // source and memory source, then the mappers, the localizable source and a preference
        // store over the same storage. Two classes share the name ConfigurationMapper: the
        // imported one from the configuration package wraps the one from the mapper package, which
        // is written out by its full name.
        repository = new ConfigurationRepositoryImpl(settings, new FileAppConfigurationDataSource(context.getFilesDir()),
                TestBackend.retrofit().create(AppConfigurationDataSource.class), new AssetAppConfigurationDataSource(context.getAssets()),
                new InMemoryAppConfigurationDataSource(), new ConfigurationMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ConfigurationMapper(),
                        new AnalyticsScreenDataMapper(), new MultiLanguageMapper(new MultiLanguageItemMapper()), new ConfigurationListMapper()),
                new ConfigurationDataMapper(), new TextListMapper(),
                new OptionListMapper(), new FlagListMapper(), new LocalizableConfigSource(context.getAssets()),
                new PreferenceHybrisHealthyStore(storage));
    }

    @Test
    public void aSyncedConfigurationIsStoredAndTheNextSyncAsksOnlyForChanges() {
        // setLanguage with this value runs a full sync, which the assertions below inspect.
        repository.setLanguage("4.2.0").blockingAwait();

        // Unboxing into long means a missing timestamp fails here with an exception rather than an
        // assertion.
        long lastModified = settings.getTimestampFor(AppSettingsStorage.TimestampKey.LAST_MODIFIED);
        assertTrue(lastModified > 0);
        assertTrue(new File(context.getFilesDir(), "config.json").exists());
        assertFalse(repository.getConfigurationModel().blockingGet().getNavigationModelsList().isEmpty());

        // The second call is the next sync, and lastRequest lets the test read the query that sync
        // sent.
        repository.setLanguage("4.2.0").blockingAwait();
        // The stored timestamp, turned into a string, must be what the navigation-menu request
        // carries as modifiedDate.
        assertEquals(String.valueOf(lastModified), TestBackend.lastRequest("/mabe/api/v2/navigation-menu")
                .getAsJsonObject("query").get("modifiedDate").getAsString());
    }

    @Test
    public void localizableTextsAreStoredWithTheirTimestamp() {
        // resetConfiguration loads the localizable texts and writes their timestamp under its own
        // key, separate from LAST_MODIFIED.
        repository.resetConfiguration().blockingAwait();

        assertEquals("Start", repository.getConfigurationEntity().blockingGet().getLocalizableHashMap().get("home_title_label"));
        assertEquals(Long.valueOf(1735689600000L), settings.getTimestampFor(AppSettingsStorage.TimestampKey.LAST_MODIFIED_LOCALIZABLE));
    }
}
