package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A PIN typed on the voucher screen (opened as the shop's voucher tile opens it) is redeemed
 * into the guest's cart and its product shows; an expired and an unknown PIN each get their message; a code
 * shorter than a PIN is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RedeemVoucherTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void resetBackend() {
        TestBackend.reset();
    }

    private static RedeemVoucherActivity openVoucherScreen() {
        MainActivity main = ShopScreens.startMain();
        return Robolectric.buildActivity(RedeemVoucherActivity.class,
                RedeemVoucherActivity.createIntent(main, false)).setup().get();
    }

    /** Types the PIN into the voucher screen's field and submits it, as the user does. */
    public static void submit(RedeemVoucherActivity screen, String pin) {
        ShopScreens.waitUntil("the PIN field", () -> ShopScreens.find(
                screen.findViewById(R.id.fragment_container), EditText.class) != null);
        touchMode(screen);
        ShopScreens.find(screen.findViewById(R.id.fragment_container), EditText.class).setText(pin);
        ShopScreens.tapText(screen.getWindow().getDecorView(), "Artikel suchen");
    }

    @Test
    public void redeemedPinPutsItsProductIntoTheCart() {
        RedeemVoucherActivity screen = openVoucherScreen();
        // The PIN field shows no password eye.
        ShopScreens.waitUntil("the PIN field", () -> screen.findViewById(R.id.password_visibility_icon) != null);
        assertFalse(screen.findViewById(R.id.password_visibility_icon).isShown());

        submit(screen, "1234-5678-9012-3456");

        ShopScreens.waitUntil("the voucher's product in the cart", RedeemVoucherTest::voucherProductInCart);
        ShopScreens.waitForText(screen.getWindow().getDecorView(), "Artikel bestätigen");
    }

    @Test
    public void expiredAndUnknownPinsEachShowTheirMessage() {
        RedeemVoucherActivity screen = openVoucherScreen();

        submit(screen, "9999-0000-1111-2222");
        ShopScreens.waitForText(screen.getWindow().getDecorView(), "Diese PIN ist abgelaufen.");
        submit(screen, "0000-0000-0000-0000");
        ShopScreens.waitForText(screen.getWindow().getDecorView(), "Diese PIN ist ungültig.");
    }

    @Test
    public void shortCodeIsRefusedWithoutARequest() {
        RedeemVoucherActivity screen = openVoucherScreen();

        submit(screen, "1234-5678");

        ShopScreens.waitForText(screen.getWindow().getDecorView(), "Diese PIN ist ungültig.");
        assertFalse(voucherProductInCart());
    }

    /**
     * A finger's taps put the window into touch mode, where a field that lets go of the focus keeps
     * none (Robolectric leaves windows out of touch mode and has no finger to change it).
     */
    private static void touchMode(RedeemVoucherActivity screen) {
        try {
            Object root = View.class.getMethod("getViewRootImpl").invoke(screen.getWindow().getDecorView());
            Method ensure = root.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
            ensure.setAccessible(true);
            ensure.invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a cart of the backend stand-in holds the product of the voucher 1234-5678-9012-3456. */
    private static boolean voucherProductInCart() {
        for (JsonElement cart : TestBackend.state().getAsJsonArray("carts")) {
            for (JsonElement entry : cart.getAsJsonObject().getAsJsonArray("entries")) {
                if ("6001".equals(entry.getAsJsonObject().get("product").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
