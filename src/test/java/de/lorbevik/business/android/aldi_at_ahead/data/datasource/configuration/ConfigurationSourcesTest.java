/*
 * Reads the bundled configuration through the asset source, writes it with the file source and
 * reads it back, then puts it in the memory source, checking at each step that the same content
 * comes out. Every source answers getAppConfiguration with an Rx result, read here by blockingGet
 * or test(), and every call passes null and "jcr:content". The second test shows that both caches
 * report an error, rather than an empty value, when nothing was saved.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The three places the app configuration is read from: memory, the copy in filesDir and the
 * bundled config.json, and how a configuration moves from one to the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationSourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bundledConfigurationIsReadAndKeptInFilesDirAndMemory() {
        ConfigurationEntity bundled = new AssetAppConfigurationDataSource(context.getAssets())
                .getAppConfiguration(null, "jcr:content").blockingGet();
        // These three checks reach into the runtime, core and go-live parts, so a bundled file
        // lacking any of them fails here.
        assertEquals("http://127.0.0.1:18080/web/", bundled.getConfigurationRuntime().getCoreConfiguration().getBaseUrlEntity().getWebView());
        assertFalse(bundled.getConfigurationRuntime().getNavigation().isEmpty());
        assertNotNull(bundled.getConfigurationGoLive().getNewsLetterCheckBoxConfig());

        FileAppConfigurationDataSource local = new FileAppConfigurationDataSource(context.getFilesDir());
        local.saveAppConfiguration(bundled);
        // The checks below compare parts with assertEquals, so they rely on the equals of the
        // navigation and core configuration entities, not on identity.
        ConfigurationEntity stored = local.getAppConfiguration(null, "jcr:content").blockingGet();
        assertEquals(bundled.getConfigurationRuntime().getLastModifiedTimestamp(), stored.getConfigurationRuntime().getLastModifiedTimestamp());
        assertEquals(bundled.getConfigurationRuntime().getNavigation(), stored.getConfigurationRuntime().getNavigation());
        assertEquals(bundled.getConfigurationRuntime().getCoreConfiguration(), stored.getConfigurationRuntime().getCoreConfiguration());

        InMemoryAppConfigurationDataSource cache = new InMemoryAppConfigurationDataSource();
        cache.saveAppConfiguration(bundled);
        // assertSame shows that the memory source hands back the very instance it was given.
        assertSame(bundled, cache.getAppConfiguration(null, "jcr:content").blockingGet());
    }

    @Test
    public void emptyMemoryAndMissingFileFail() {
        // Removes any config.json left in filesDir so the file source has nothing to read.
        new File(context.getFilesDir(), "config.json").delete();

        // test() subscribes without blocking, and assertError accepts any Throwable, so only the
        // fact of an error is checked.
        new InMemoryAppConfigurationDataSource().getAppConfiguration(null, "jcr:content").test().assertError(Throwable.class);
        new FileAppConfigurationDataSource(context.getFilesDir()).getAppConfiguration(null, "jcr:content").test().assertError(Throwable.class);
    }
}
