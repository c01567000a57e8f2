/*
 * Drives the browser, legal notes, sharing, scan and gallery screens under Robolectric. Each test
 * builds its activity from an intent with extras, then checks what the screen shows, stores or
 * starts next. Nothing goes over the network: the shadow WebView only records the URL it was asked
 * to load, and the scanner and Facebook screens are checked only by the intent that starts them. A
 * picked market is stored before each test, and products come from MelretroFixtures, which writes
 * them into the device database.
 */
package com.melretro.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.melretro.app.MelretroFixtures;
import com.melretro.app.product.ProductShareData;
import com.melretro.app.productdetails.GalleryActivity;
import com.melretro.app.scan.PreScanActivity;
import com.melretro.app.sharing.ShareTermsActivity;
import com.melretro.app.sharing.facebook.CustomChannelShareActivity;
import com.melretro.app.tracking.LegalNotesActivity;

import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserShareScanScreensTest {

    /**
     * The config swaps in plain Application, so no application subclass named in the manifest runs
     * here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void market() {
        // Stores market and region in the "melretro" preferences before every test, so screens
        // that read them start without asking.
        MelretroFixtures.pickMarket(app);
    }

    @Test
    public void browserLoadsTheGivenPageUnderItsTitleAndClosesWithoutOne() {
        Intent intent = new Intent(app, InAppBrowserActivity.class)
                .putExtra("extra.browser.url", "http://127.0.0.1:18080/web/impressum")
                .putExtra("extra.browser.title", "Impressum");
        InAppBrowserActivity browser = Robolectric.buildActivity(InAppBrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.webview);
        // The shadow WebView records the URL it was asked to load, and the title extra becomes the
        // activity title.
        assertEquals("http://127.0.0.1:18080/web/impressum", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Impressum", browser.getTitle().toString());

        // With no URL extra, the screen is expected to finish during setup instead of showing an
        // empty page.
        InAppBrowserActivity empty = Robolectric.buildActivity(InAppBrowserActivity.class,
                new Intent(app, InAppBrowserActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aFailedImageKeepsTheLoadedPageShown() {
        Intent intent = new Intent(app, InAppBrowserActivity.class).putExtra("extra.browser.url", "http://127.0.0.1:18080/web/impressum");
        InAppBrowserActivity browser = Robolectric.buildActivity(InAppBrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.webview);
        // A sub-resource request. isForMainFrame returns false, which is what separates it from a
        // failure of the page itself.
        android.webkit.WebResourceRequest image = new android.webkit.WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("http://127.0.0.1:18080/web/logo.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        android.webkit.WebResourceError notFound = new android.webkit.WebResourceError() {
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND; }
            @Override public CharSequence getDescription() { return "not found"; }
        };

        // The failure goes straight to the client the screen registered on the WebView. The page
        // must stay visible and the error text hidden.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, image, notFound);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.txt_error).getVisibility());
    }

    @Test
    public void legalNotesSwitchTurnsTrackingOff() {
        Intent intent = new Intent(app, LegalNotesActivity.class).putExtra("extra.browser.url", "http://127.0.0.1:18080/web/datenschutz");
        LegalNotesActivity activity = Robolectric.buildActivity(LegalNotesActivity.class, intent).setup().get();
        SwitchCompat toggle = activity.findViewById(R.id.switch_tracking);
        // The switch starts unchecked, and checking it must store tracking_enabled as false.
        // Because the read uses true as its default, only an explicitly stored false passes.
        assertFalse(toggle.isChecked());

        toggle.setChecked(true);
        assertFalse(app.getSharedPreferences("melretro", Context.MODE_PRIVATE).getBoolean("tracking_enabled", true));
    }

    @Test
    public void acceptedShareTermsHandTheProductToTheShareChooser() {
        // The product must be in the device database first, because modelProduct reads it back
        // through the repository to build the share data.
        MelretroFixtures.product(app, "3001", "Gartenstuhl", 19.99, new Date());
        Intent intent = new Intent(app, ShareTermsActivity.class)
                .putExtra(Intent.EXTRA_TEXT, new ProductShareData(MelretroFixtures.modelProduct(app, "3001")));
        ShareTermsActivity activity = Robolectric.buildActivity(ShareTermsActivity.class, intent).setup().get();

        // The fixture click also idles the main looper, so debounced clicks are enabled again
        // before later tests.
        MelretroFixtures.click(activity.findViewById(R.id.terms_accept));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent. Its subject is the product title, and its text
        // ends with the URL the fixture built from example.org/p/ plus the id 3001.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Gartenstuhl", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://example.org/p/3001"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookShareOpensFacebooksShareScreen() {
        FacebookSdk.sdkInitialize(app);
        // The manifest's INTERNET permission, granted at install on a device.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        ShareLinkContent link = new ShareLinkContent.Builder().setContentUrl(Uri.parse("https://example.org/p/3001")).build();
        CustomChannelShareActivity activity = Robolectric.buildActivity(CustomChannelShareActivity.class,
                new Intent(app, CustomChannelShareActivity.class).putExtra("extra.content", link)).setup().get();

        // The share screen is expected to hand off to the SDK's FacebookActivity and finish
        // itself, so only the class name of the started component is compared.
        assertEquals(FacebookActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannedAddressOpensInTheBrowserAndOtherTextShowsAnError() {
        // Camera permission is granted up front, so a press of the scan button can start the
        // scanner for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PreScanActivity activity = Robolectric.buildActivity(PreScanActivity.class,
                new Intent(app, PreScanActivity.class)).setup().get();

        MelretroFixtures.click(activity.findViewById(R.id.D7_scanCode_button));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scanner never runs; its result is fed back directly with a SCAN_RESULT extra. Plain
        // text that is not an address must show the error view with the invalid-code string.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "not a link"));
        View error = activity.findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(R.string.MORE_QR_CODE_READER_INVALID), ((TextView) error.findViewById(R.id.txt_error)).getText().toString());

        MelretroFixtures.click(activity.findViewById(R.id.D7_scanCode_button));
        scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", " example.org/\nangebot "));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://example.org/angebot", browser.getStringExtra("extra.browser.url"));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void galleryStartsAtThePickedImage() {
        Intent intent = new Intent(app, GalleryActivity.class)
                .putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList("https://example.org/1.png",
                        "https://example.org/2.png", "https://example.org/3.png")))
                .putExtra("position", 2);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Runs pending main-thread messages so the pager has its adapter and position before it is
        // read.
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.view_pager_gallery);
        assertEquals(3, pager.getAdapter().getCount());
        // Position 2 is a zero-based index, so the third of the three URLs is expected to show
        // first.
        assertEquals(2, pager.getCurrentItem());
        MelretroFixtures.click(activity.findViewById(R.id.A6_close));
        assertTrue(activity.isFinishing());
    }
}
