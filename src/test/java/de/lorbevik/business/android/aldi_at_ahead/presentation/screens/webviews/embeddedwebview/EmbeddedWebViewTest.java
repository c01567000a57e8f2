/*
 * Tests the embedded web view screen, SSOWebViewActivity, and its presenter. Three tests run the
 * real activity against the test backend on a page under the configured web base URL. One checks
 * that the page loads, one drives the web chrome client's file chooser and checks that the
 * camera's output URI reaches the page, and one recreates the activity while the server-error
 * dialog is shown. Two tests call EmbeddedWebViewPresenter directly, through a helper that builds
 * it with trampoline schedulers and a proxy view that records each call. They check which hosts
 * count as the configured domain and which URLs are kept out of the web view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.WebResourceRequestWrapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A page of the web front end in the embedded web view, and the rules for the links it meets. */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedWebViewTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        // Registers the in-memory key store before any screen of this class starts.
        DeviceKeyStore.install();
    }

    @Test
    public void aWebPageOpensInTheEmbeddedWebView() {
        // The page address comes from the configured web base URL, so the backend is started
        // before the screen is built.
        TestBackend.start();
        String page = AppBuildConfig.getInstance().getWebviewBaseUrl() + "de/imprint";
        // A plain activity serves only as the context for newIntent; the web view screen is built
        // from that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SSOWebViewActivity activity = Robolectric.buildActivity(SSOWebViewActivity.class,
                SSOWebViewActivity.newIntent(host, page, false)).setup().get();

        // Polls until a WebView is in the decor view and its last loaded URL starts with the page.
        // A prefix match is used, so a query appended to the address still passes.
        ShopScreens.waitUntil("the page", () -> {
            WebView webView = ShopScreens.find(activity.getWindow().getDecorView(), WebView.class);
            String loaded = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
            // With tracking consent the visitor info is appended to the address.
            return loaded != null && loaded.startsWith(page);
        });
    }

    /** The presenter with a view that records what it is asked to do. */
    private static EmbeddedWebViewPresenter presenter(List<String> calls) {
        // With both schedulers on the trampoline, interactor work runs on the calling thread, so
        // its results reach the view before the presenter call returns.
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override
            public Scheduler getMainScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getIoScheduler() {
                return Schedulers.trampoline();
            }
        };
        // Each view call is recorded as the method name, followed by a space and the first
        // argument when that argument is a String. For example
        // openInExternalBrowser("tel:+4912345") becomes "openInExternalBrowser tel:+4912345".
        EmbeddedWebViewView view = (EmbeddedWebViewView) Proxy.newProxyInstance(
                EmbeddedWebViewView.class.getClassLoader(), new Class<?>[]{EmbeddedWebViewView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args.length > 0 && args[0] instanceof String ? " " + args[0] : ""));
                    return null;
                });
        return new EmbeddedWebViewPresenter(view,
                new EmbeddedWebViewInteractor(schedulers, new CompositeDisposable(), null, null, null, null));
    }

    @Test
    public void onlyHostsOfTheConfiguredDomainCount() {
        EmbeddedWebViewPresenter presenter = presenter(new ArrayList<>());
        String config = "https://www.shop.example.test/";

        assertTrue(presenter.isDomainAllowed(config, "https://shop.example.test/de/imprint"));
        assertTrue(presenter.isDomainAllowed(config, "https://konto.shop.example.test/profil"));
        assertFalse(presenter.isDomainAllowed(config, "https://shop.example.test.evil.test/"));
        assertFalse(presenter.isDomainAllowed(config, "mailto:info@shop.example.test"));
    }

    @Test
    public void errorPagesAndOtherSchemesStayOutOfTheWebView() {
        List<String> calls = new ArrayList<>();
        EmbeddedWebViewPresenter presenter = presenter(calls);

        // A plain https page stays in the web view (false). A tel: link and the URLs carrying
        // error=403 and error=500 are taken over (true), each leading to a view call.
        assertFalse(presenter.shouldOverrideUrl("https://shop.example.test/de/imprint"));
        assertTrue(presenter.shouldOverrideUrl("tel:+4912345"));
        assertTrue(presenter.shouldOverrideUrl("https://shop.example.test/login?error=403"));
        assertTrue(presenter.shouldOverrideUrl("https://shop.example.test/checkout?error=500"));

        // The calls come in the order of the URLs above, one per overridden URL, and the plain
        // page adds none. tel: goes to the external browser, 403 shows the connection error and
        // 500 shows the server error dialog.
        assertEquals(List.of("openInExternalBrowser tel:+4912345", "showConnectionError", "showServerErrorDialog"), calls);
    }

    /** A photo taken from the page's file field is written where the page is then pointed. */
    @Test
    public void aPhotoForTheFileFieldIsWrittenWhereThePageGetsIt() throws Exception {
        TestBackend.start();
        String page = AppBuildConfig.getInstance().getWebviewBaseUrl() + "de/imprint";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Granting the image and camera permissions and registering an activity for
        // ACTION_IMAGE_CAPTURE lets the screen put the camera into its chooser.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // The device's camera app.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(camera, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        SSOWebViewActivity activity = Robolectric.buildActivity(SSOWebViewActivity.class,
                SSOWebViewActivity.newIntent(host, page, false)).setup().get();
        WebView[] webView = new WebView[1];
        // The one-element array carries the found WebView out of the lambda, which can only assign
        // to elements of an effectively final local.
        ShopScreens.waitUntil("the page", () -> (webView[0] = ShopScreens.find(activity.getWindow().getDecorView(), WebView.class)) != null
                && shadowOf(webView[0]).getLastLoadedUrl() != null);

        // The page's file field, as the web view reports it.
        Uri[][] given = new Uri[1][];
        // Calls the screen's own WebChromeClient as the web view would for a file field that
        // accepts images. The callback stores in given[0] the URIs the page would receive.
        shadowOf(webView[0]).getWebChromeClient().onShowFileChooser(webView[0], uris -> given[0] = uris, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            }
        });
        // The screen answers by starting a chooser for a result. The first of the chooser's
        // initial intents must be the camera capture carrying an output URI.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Parcelable[] entries = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        Intent capture = (Intent) entries[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull("the camera is told where to write the photo", output);

        // The user picks the camera and takes the photo; the camera answers with no data.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);

        // The camera's result has no data, so the only URI the page can get is the output location
        // the screen gave the camera.
        assertArrayEquals(new Uri[]{output}, given[0]);
    }

    /**
     * The server-error note over a page, when the screen is turned: the note the system brings back
     * has lost what its button does and cannot be cancelled, so it is closed rather than left to lock
     * the screen.
     */
    @Test
    public void aServerErrorNoteDoesNotLockTheTurnedScreen() {
        TestBackend.start();
        String base = AppBuildConfig.getInstance().getWebviewBaseUrl();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The controller is kept so that the same screen can be recreated later.
        ActivityController<SSOWebViewActivity> controller = Robolectric.buildActivity(SSOWebViewActivity.class,
                SSOWebViewActivity.newIntent(host, base + "de/imprint", false)).setup();
        WebView[] webView = new WebView[1];
        ShopScreens.waitUntil("the page", () -> (webView[0] = ShopScreens.find(controller.get().getWindow().getDecorView(), WebView.class)) != null
                && shadowOf(webView[0]).getLastLoadedUrl() != null);
        // Sends a URL with error=500 through the screen's WebViewClient, which brings up the
        // server-error dialog, as in the presenter test.
        shadowOf(webView[0]).getWebViewClient().shouldOverrideUrlLoading(webView[0],
                new WebResourceRequestWrapper(Uri.parse(base + "de/konto?error=500"), null));
        ShopScreens.waitForDialogText(host.getString(R.string.servererror_description_label));

        // recreate() replays a configuration change. Idling the main looper lets the restored
        // screen finish its posted work before the fragment lookup.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is looked up under the tag "dialog" in the recreated activity's fragment
        // manager.
        assertNull("no note left whose button does nothing", controller.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
