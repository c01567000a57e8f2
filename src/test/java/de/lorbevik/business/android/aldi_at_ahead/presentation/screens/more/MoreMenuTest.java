/*
 * Drives the MORE tab of a started MainActivity and checks what its rows start, using
 * Robolectric's queue of started activities. openMore() switches to the "Mehr" tab and returns the
 * fragment's view. waitForStarted() polls the queue until an intent arrives and takes it, so any
 * intents queued before must be drained first. The tests cover the settings row, the share
 * question and chooser, the contact page, the header after a session ends, and an orders item
 * whose page address must carry the handshake of the latest login.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem;
import de.lorbevik.business.android.aldi_de.R;

import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The MORE tab's rows from the navigation config; settings opens at once, sharing asks first. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest extends ShopScreenTest {

    private static View openMore(MainActivity main) {
        ShopScreens.openTab(main, "Mehr");
        return ShopScreens.waitForScreen(main, MoreFragment.class).requireView();
    }

    /**
     * Each poll consumes one queued intent, and the one-element array lets the lambda hand the
     * first non-null one back to the caller.
     */
    private static Intent waitForStarted(MainActivity main, String what) {
        Intent[] started = new Intent[1];
        ShopScreens.waitUntil(what, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    @BeforeClass
    public static void host() {
        // Installed once per class, before any test starts the main screen.
        DeviceKeyStore.install();
    }

    @Test
    public void theSettingsRowOpensTheSettings() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.tapText(openMore(main), "Einstellungen");

        assertEquals(SettingsActivity.class.getName(), waitForStarted(main, "the settings").getComponent().getClassName());
    }

    @Test
    public void theShareRowAsksThenOffersTheAppLink() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.tapText(openMore(main), "App teilen");
        ShopScreens.waitUntil("the sharing question", () -> ShadowDialog.getLatestDialog() != null);
        // The question reads from its title down to its buttons.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View title = ShopScreens.waitForText(dialog, main.getString(R.string.sharing_popuptitle_label));
        // The agree label's grandparent is taken as its button, and the title's bottom is compared
        // with that button's top.
        View agree = (View) ShopScreens.waitForText(dialog, main.getString(R.string.sharing_popupagree_label)).getParent().getParent();
        // Waiting for a non-zero title height keeps the check from passing on views not yet laid
        // out, where every edge is 0.
        ShopScreens.waitUntil("the title above the buttons", () -> title.getHeight() > 0 && title.getBottom() <= agree.getTop());
        ShopScreens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.sharing_popupagree_label));

        Intent chooser = waitForStarted(main, "the share chooser");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app label followed by one newline.
        assertEquals(main.getString(R.string.sharing_app_label) + "\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theHelpRowOpensTheContactPage() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.tapText(openMore(main), "Hilfe & Kontakt");

        // The item asks for the in-app browser; without a WebView (Robolectric has none) it opens in a custom tab.
        Intent page = waitForStarted(main, "the contact page");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("/web/de/contact", page.getData().getPath());
    }

    @Test
    public void theHeaderNamesTheSignedInUserUntilTheSessionEnds() throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        MainActivity main = ShopScreens.startMain();
        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        View more = openMore(main);
        // The header names the signed-in user, and this MORE view is kept for the checks made
        // after the session ends.
        ShopScreens.waitForText(more, "anna");

        // The account is gone at the stand-in; the shopping list's call finds the session expired.
        TestBackend.reset();
        ShopScreens.openTab(main, "Einkaufsliste");
        // Waits for SessionExpiredActivity, the sign that the app saw the session end, before
        // going back to the MORE tab.
        AccountScreens.waitForStart(main, SessionExpiredActivity.class);
        ShopScreens.openTab(main, "Mehr");

        // The same view is searched again: the header now reads the guest label, and the sign-out
        // row is gone.
        ShopScreens.waitForText(more, main.getString(R.string.moremenu_guest_label));
        assertNull(ShopScreens.findText(more, main.getString(R.string.moremenu_signout_label)));
    }

    @Test
    public void theOrdersRowHandsTheSignedInUsersHandshakeToThePage() throws Exception {
        AccountScreens.registerUser("otto@example.com", "geheim123");
        MainActivity main = ShopScreens.startMain();
        AccountScreens.signIn(main, "otto@example.com", "geheim123");
        // The login response is recorded as a string, so it is parsed once more to read the
        // mobileHandshake that the page must receive.
        String handshake = JsonParser.parseString(TestBackend.lastRequest("/customer/login").get("response").getAsString())
                .getAsJsonObject().get("mobileHandshake").getAsString();
        openMore(main);
        // Drains everything started so far, so that waitForStarted below returns the orders page
        // and not an earlier intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only the page the row opens is looked at below.
        }

        // The stand-in's menu has no orders row; the presenter gets one as the navigation config gives it.
        ShopScreens.waitForScreen(main, MoreFragment.class).getPresenter().handleItemClick(false, new NavigationMenuItem(
                "my_orders", "Meine Bestellungen", "link_to_web", AppBuildConfig.getInstance().getWebviewBaseUrl() + "de/orders",
                true, true, "", new WebviewOptions("embeddedBrowserWithNavigation", "close", "Meine Bestellungen", false, false)));

        // The address keeps the item's link path and gains a mobile-handshake query parameter
        // equal to the login's value.
        Intent page = waitForStarted(main, "the orders page");
        assertEquals("/web/de/orders", page.getData().getPath());
        assertEquals(handshake, page.getData().getQueryParameter("mobile-handshake"));
    }
}
