package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** With maintenance switched on in Remote Config, starting the app opens the maintenance page. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceModeTest extends ShopScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String page = AppBuildConfig.getInstance().getWebviewBaseUrl() + "de/wartung";

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void device() {
        TestBackend.start();
        // The device's WebView provider, which the app checks before it opens a page.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webView);
    }

    /** The process ends with the test: the next test's app starts without this one's Remote Config values. */
    @After
    public void processEnds() {
        FirebaseApp.clearInstancesForTest();
        ConfigCacheClient.clearInstancesForTest();
        ConfigStorageClient.clearInstancesForTest();
    }

    /**
     * Values as Remote Config keeps them once activated (its activated store in the app's files),
     * there before the process starts; then the manifest's providers are created as Android does
     * (Robolectric leaves that to the host), and Firebase reads the store.
     */
    private void activated(String isMaintenance) throws Exception {
        // A new process: no Firebase state of an earlier test's app (Robolectric keeps statics between tests).
        FirebaseApp.clearInstancesForTest();
        ConfigCacheClient.clearInstancesForTest();
        ConfigStorageClient.clearInstancesForTest();
        String appId = context.getString(R.string.google_app_id);
        String json = "{\"configs_key\":{\"isMaintenance\":\"" + isMaintenance + "\",\"maintenanceUrl\":\"" + page + "\"},"
                + "\"fetch_time_key\":0,\"abt_experiments_key\":[]}";
        Files.write(new File(context.getFilesDir(), "frc_" + appId + "_firebase_activate.json").toPath(),
                json.getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "de.lorbevik.business.android.aldi_de.firebaseinitprovider");
    }

    @Test
    public void maintenanceOpensItsPageInsteadOfTheApp() throws Exception {
        activated("true");
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(context)).setup().get();

        screen.onAppStart();

        ShopScreens.waitUntil("the maintenance page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MaintenanceWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        MaintenanceWebViewActivity maintenance = Robolectric.buildActivity(MaintenanceWebViewActivity.class, next).setup().get();
        WebView webView = maintenance.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void withoutMaintenanceTheScreenStays() throws Exception {
        activated("false");
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(context)).setup().get();

        screen.onAppStart();
        ShopScreens.waitUntil("the remote config fetch", () -> FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus()
                != FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET);

        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
        assertTrue(!screen.isFinishing());
    }
}
