/*
 * Drives a guest's checkout from the basket to the web checkout page under Robolectric. A voucher
 * redeemed on the voucher screen fills the guest's cart, and the basket's "Zur Kasse" makes the
 * main screen start the e-mail screen for a result. The e-mail's result then makes the main screen
 * start the checkout web view. Robolectric records activities started for a result but does not
 * run them, so startedForResult builds each one from the recorded intent and answer hands its
 * result back. Both helpers share the pending field, so answer must follow the startedForResult
 * call for the same activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A guest's "Zur Kasse" in the basket goes to the guest e-mail screen; the given e-mail opens the checkout page of the web front end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class GuestCheckoutTest extends ShopScreenTest {

    /**
     * Set by the test before either helper runs; both helpers read the main screen's recorded
     * starts and results through it.
     */
    private MainActivity main;

    @Before
    public void forgetProcessState() {
        // Clears state kept in the test process, so a cart or session from an earlier test does
        // not carry over.
        ShopScreens.forgetProcessState();
    }

    @Test
    public void guestEmailOpensTheCheckoutPage() {
        main = ShopScreens.startMain();
        // A product in the guest's cart: a redeemed voucher's, as the voucher screen puts it there.
        RedeemVoucherActivity voucher = Robolectric.buildActivity(RedeemVoucherActivity.class,
                RedeemVoucherActivity.createIntent(main, false)).setup().get();
        // The PIN field may be attached to the fragment container only after setup, so typing
        // before this wait could find no field.
        ShopScreens.waitUntil("the PIN field", () -> ShopScreens.find(voucher.findViewById(R.id.fragment_container), EditText.class) != null);
        ShopScreens.find(voucher.findViewById(R.id.fragment_container), EditText.class).setText("1234-5678-9012-3456");
        ShopScreens.tapText(voucher.getWindow().getDecorView(), "Artikel suchen");
        // Confirming is the step that puts the voucher's product into the cart and closes the
        // screen, which the next line waits for.
        ShopScreens.tapText(voucher.getWindow().getDecorView(), "Artikel bestätigen");
        ShopScreens.waitUntil("the voucher screen closed", voucher::isFinishing);
        ShopScreens.openTab(main, "Warenkorb");
        BasketFragment basket = ShopScreens.waitForScreen(main, BasketFragment.class);
        // The PIN line shows that the cart holds the voucher's product before checkout is tapped.
        ShopScreens.waitForText(basket.requireView(), "PIN: 1234-5678-9012-3456");

        ShopScreens.tapText(basket.requireView(), "Zur Kasse");
        // For a guest, checkout first asks for an e-mail on a screen started for a result; the
        // helper fails if another screen was started.
        Activity email = startedForResult(CheckoutRequestEmailActivity.class);
        ShopScreens.find(email.findViewById(R.id.email_field), EditText.class).setText("gast@example.test");
        email.findViewById(R.id.confirm_button).performClick();
        // Without the result handed back, the main screen never gets the e-mail and never starts
        // the checkout page.
        answer(email);
        Activity checkout = startedForResult(CheckoutWebViewActivity.class);

        WebView page = ShopScreens.find(checkout.getWindow().getDecorView(), WebView.class);
        // String.valueOf turns a missing URL into "null", so the poll keeps waiting instead of
        // throwing until a page has loaded.
        ShopScreens.waitUntil("the checkout page", () -> String.valueOf(shadowOf(page).getLastLoadedUrl())
                .endsWith("web/checkout/checkout-page?guest=true"));
    }

    /**
     * The start most recently taken from the main screen; answer reuses its intent as the request
     * the result belongs to.
     */
    private ShadowActivity.IntentForResult pending;

    /** Starts the activity that the main screen started for a result, as the system does. */
    private Activity startedForResult(Class<? extends Activity> type) {
        // The assignment inside the condition keeps the start the poll found, because each call
        // takes the next recorded start and does not return it again.
        ShopScreens.waitUntil(type.getSimpleName(), () -> (pending = shadowOf(main).getNextStartedActivityForResult()) != null);
        // Fails fast when the main screen started a different screen than the test expects.
        assertEquals(type.getName(), pending.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, pending.intent).setup().get();
    }

    /** Hands the finished activity's result back to the main screen. */
    private void answer(Activity finished) {
        // The result code and intent are final only once the activity is finishing.
        ShopScreens.waitUntil(finished.getClass().getSimpleName() + " finished", finished::isFinishing);
        // Delivers the result for pending.intent to the main screen, as the system does when a
        // started-for-result activity ends.
        shadowOf(main).receiveResult(pending.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
