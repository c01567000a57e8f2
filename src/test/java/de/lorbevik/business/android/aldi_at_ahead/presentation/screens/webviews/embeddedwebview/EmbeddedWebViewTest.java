package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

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

/** A page of the web front end in the embedded web view, and the rules for the links it meets. */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedWebViewTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Test
    public void aWebPageOpensInTheEmbeddedWebView() {
        TestBackend.start();
        String page = AppBuildConfig.getInstance().getWebviewBaseUrl() + "de/imprint";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SSOWebViewActivity activity = Robolectric.buildActivity(SSOWebViewActivity.class,
                SSOWebViewActivity.newIntent(host, page, false)).setup().get();

        ShopScreens.waitUntil("the page", () -> {
            WebView webView = ShopScreens.find(activity.getWindow().getDecorView(), WebView.class);
            String loaded = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
            // With tracking consent the visitor info is appended to the address.
            return loaded != null && loaded.startsWith(page);
        });
    }

    /** The presenter with a view that records what it is asked to do. */
    private static EmbeddedWebViewPresenter presenter(List<String> calls) {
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

        assertFalse(presenter.shouldOverrideUrl("https://shop.example.test/de/imprint"));
        assertTrue(presenter.shouldOverrideUrl("tel:+4912345"));
        assertTrue(presenter.shouldOverrideUrl("https://shop.example.test/login?error=403"));
        assertTrue(presenter.shouldOverrideUrl("https://shop.example.test/checkout?error=500"));

        assertEquals(List.of("openInExternalBrowser tel:+4912345", "showConnectionError", "showServerErrorDialog"), calls);
    }
}
