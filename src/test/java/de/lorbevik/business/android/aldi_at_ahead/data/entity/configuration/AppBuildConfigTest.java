/*
 * Checks which environment AppBuildConfig.getInstance reports. After the instance is cleared it
 * comes from the bundled environment file, and after FileDebugConfigDataSource saves and loads an
 * EnvironmentConfigEntity it comes from that entity. The instance is shared static state, so it is
 * cleared after each test to keep the override from reaching other tests.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.FileDebugConfigDataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The environment the app talks to: the bundled environment file, or the debug override saved in filesDir. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBuildConfigTest {

    @After
    public void forgetInstance() {
        AppBuildConfig.setInstance(null);
    }

    @Test
    public void withoutOverrideTheBundledEnvironmentIsUsed() {
        // Clearing first makes getInstance rebuild from the bundled file instead of returning an
        // instance left by earlier code.
        AppBuildConfig.setInstance(null);

        assertEquals("http://127.0.0.1:18080/", AppBuildConfig.getInstance().getBaseUrl());
        assertEquals("http://127.0.0.1:18080/web/", AppBuildConfig.getInstance().getWebviewBaseUrl());
        assertEquals("PROD", AppBuildConfig.getInstance().getBuildType());
    }

    @Test
    public void debugOverrideSavedInFilesDirReplacesIt() {
        FileDebugConfigDataSource debugConfig = new FileDebugConfigDataSource(RuntimeEnvironment.getApplication().getFilesDir());
        // Of the positional values, the first, second and fourth are read back below as build
        // type, base URL and service API key; the rest stay empty.
        debugConfig.saveConfig(new EnvironmentConfigEntity("QA1", "http://127.0.0.1:18081/", "", "qa-key", "", "http://127.0.0.1:18081/web/",
                "", "", "", "", "", "", "", "", "", "", ""));

        // loadConfig has to follow saveConfig, and it is what replaces the shared instance, as the
        // next assertions show.
        debugConfig.loadConfig();

        assertEquals("QA1", AppBuildConfig.getInstance().getBuildType());
        assertEquals("http://127.0.0.1:18081/", AppBuildConfig.getInstance().getBaseUrl());
        assertEquals("qa-key", AppBuildConfig.getInstance().getServiceApiKey());
    }
}
