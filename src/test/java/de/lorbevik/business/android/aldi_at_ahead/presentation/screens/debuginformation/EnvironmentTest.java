/*
 * Checks that the build type held by the AppBuildConfig singleton picks the consent id and the
 * analytics environment value, and that a config saved by FileDebugConfigDataSource and loaded
 * back becomes the current one. runAs replaces the shared singleton, so each test changes global
 * state, and the @After clears it so one test's build type does not leak into the next. The plain
 * Application keeps the app's own application class from running.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.FileDebugConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.utils.AppInfoUtils;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The build type of the environment decides the consent ids and the analytics
 * environment, and the debug screen's switch stores the chosen environment's config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvironmentTest {

    /**
     * Copies the current config through Gson, so every field but the build type stays as loaded.
     */
    private static void runAs(String buildType) {
        JsonObject config = new Gson().toJsonTree(AppBuildConfig.getInstance()).getAsJsonObject();
        // The key must match the field's serialised name; otherwise fromJson ignores it and the
        // build type stays unchanged.
        config.addProperty("BUILD_TYPE", buildType);
        AppBuildConfig.setInstance(new Gson().fromJson(config, AppBuildConfig.class));
    }

    private static String analyticsEnvironment() {
        // The value is read from the map only after trackAction, which is where the environment
        // entry is expected to be added.
        Map<String, String> data = AnalyticsTracker.createContextData();
        AnalyticsTracker.trackAction("e_test", data);
        return data.get("ev_app_environm");
    }

    @After
    public void assetConfig() {
        // Runs after each test, including one that fails midway through its runAs steps.
        AppBuildConfig.setInstance(null);
    }

    @Test
    public void eachBuildTypeHasItsConsentIdAndAnalyticsEnvironment() {
        runAs("PROD");
        assertEquals("YOUR_ONETRUST_DE_RELEASE_ID", AppInfoUtils.getCountryConfigId());
        // Production expects an empty string, not null; assertEquals fails on a null.
        assertEquals("", analyticsEnvironment());

        runAs("TEST2");
        assertEquals("YOUR_ONETRUST_DE_UAT_ID", AppInfoUtils.getCountryConfigId());
        assertEquals("TEST", analyticsEnvironment());

        runAs("QA1");
        assertEquals("YOUR_ONETRUST_DE_QA_ID", AppInfoUtils.getCountryConfigId());
        assertEquals("QA", analyticsEnvironment());

        runAs("HOTFIX");
        assertEquals("YOUR_ONETRUST_DE_HOTFIX_ID", AppInfoUtils.getCountryConfigId());
        assertEquals("HOTFIX", analyticsEnvironment());

        // The mock build has no consent id and no analytics environment.
        runAs("MOCK");
        assertEquals("", AppInfoUtils.getCountryConfigId());
        assertEquals("", analyticsEnvironment());
    }

    @Test
    public void theSwitchStoresTheChosenEnvironmentWithTheSameHosts() {
        // The store works on the app's files directory, the one the debug screen's environment
        // file is written to.
        FileDebugConfigDataSource store = new FileDebugConfigDataSource(RuntimeEnvironment.getApplication().getFilesDir());
        // Taken before saving, so the loaded config can be compared with the hosts in use before
        // the switch.
        String baseUrl = AppBuildConfig.getInstance().getBaseUrl();

        store.saveConfig(DebugEnvironment.getConfig("QA2"));
        // The assertions read the singleton after loading, so the saved config must come back
        // through the file.
        store.loadConfig();

        assertEquals("QA2", AppBuildConfig.getInstance().getBuildType());
        assertEquals(baseUrl, AppBuildConfig.getInstance().getBaseUrl());
        // Here the label is the build type in lower case: QA2 gives "qa2".
        assertEquals("qa2", DebugEnvironment.getEnvironmentLabel());
    }
}
