package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.RedeemVoucherTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The basket tab shows the lines of the backend stand-in's cart; a line swiped away leaves
 * the cart and the empty basket shows, as does a basket first opened empty, which shows a later add on
 * return; a product at its minimum order quantity carries no minimum order warning (a guest's checkout:
 * checkout/GuestCheckoutTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class BasketTest extends ShopScreenTest {

    private MainActivity main;

    @Before
    public void forgetProcessState() {
        ShopScreens.forgetProcessState();
    }

    /**
     * Puts the drill into the cart from its special buys' list and opens the basket tab. Only products
     * sold online within their sale dates carry the basket button; the drill's sale began today.
     */
    private BasketFragment basketWithDrill() {
        main = ShopScreens.startMain();
        ShopScreens.tapAddToBasket(ShopScreens.openTodaysSpecialBuys(main).requireView(), "Akku-Bohrschrauber 18 V");
        ShopScreens.waitUntil("the drill in the cart", () -> ShopScreens.quantityInCarts("6001") == 1);
        ShopScreens.openTab(main, "Warenkorb");
        BasketFragment basket = ShopScreens.waitForScreen(main, BasketFragment.class);
        ShopScreens.waitForText(basket.requireView(), "Akku-Bohrschrauber 18 V");
        return basket;
    }

    @Test
    public void basketTabShowsTheCartLine() {
        BasketFragment basket = basketWithDrill();

        // The checkout button stands above the search button's scrim, the line's plus shows its sign.
        View checkout = ShopScreens.waitForText(basket.requireView(), "Zur Kasse");
        ShopScreens.waitForText(basket.requireView(), "+");
        int[] button = new int[2];
        int[] scrim = new int[2];
        checkout.getLocationOnScreen(button);
        main.findViewById(R.id.scrim).getLocationOnScreen(scrim);
        assertTrue(checkout.getHeight() > 0 && button[1] + checkout.getHeight() <= scrim[1]);
    }

    @Test
    public void lineSwipedAwayLeavesTheCartAndTheEmptyBasketShows() {
        BasketFragment basket = basketWithDrill();

        basket.showItemRemoval(0);

        ShopScreens.waitUntil("the drill out of the cart", () -> ShopScreens.quantityInCarts("6001") == 0);
        ShopScreens.waitForText(basket.requireView(), "Dein Warenkorb ist leer.");
    }

    /** A basket first opened empty says so, and a product added afterwards shows when the user comes back to it. */
    @Test
    public void basketFirstOpenedEmptySaysSoAndShowsALaterAddOnReturn() {
        main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Warenkorb");
        BasketFragment basket = ShopScreens.waitForScreen(main, BasketFragment.class);
        ShopScreens.waitForText(basket.requireView(), "Dein Warenkorb ist leer.");

        ShopScreens.tapAddToBasket(ShopScreens.openTodaysSpecialBuys(main).requireView(), "Akku-Bohrschrauber 18 V");
        ShopScreens.waitUntil("the drill in the cart", () -> ShopScreens.quantityInCarts("6001") == 1);
        ShopScreens.openTab(main, "Warenkorb");

        ShopScreens.waitForText(basket.requireView(), "Akku-Bohrschrauber 18 V");
    }

    /** A voucher's product at its minimum quantity (1) carries no minimum order warning. */
    @Test
    public void voucherProductAtItsMinimumShowsNoMinimumOrderWarning() {
        main = ShopScreens.startMain();
        RedeemVoucherTest.submit(Robolectric.buildActivity(RedeemVoucherActivity.class,
                RedeemVoucherActivity.createIntent(main, false)).setup().get(), "1234-5678-9012-3456");
        ShopScreens.waitUntil("the voucher's product in the cart", () -> ShopScreens.quantityInCarts("6001") == 1);

        ShopScreens.openTab(main, "Warenkorb");

        BasketFragment basket = ShopScreens.waitForScreen(main, BasketFragment.class);
        ShopScreens.waitForText(basket.requireView(), "Akku-Bohrschrauber 18 V");
        for (int warning : new int[] {R.string.basket_minorderflowers_label, R.string.basket_minorderwine_label, R.string.basket_minordergeneral_label}) {
            assertNull(ShopScreens.findText(basket.requireView(), basket.getString(warning, 1)));
        }
    }

    /** On a guest's basket, signing in joins the guest's cart into the customer's, and the login closes after that. */
    @Test
    public void aGuestsBasketJoinsTheCustomersCartOnSignIn() throws Exception {
        basketWithDrill();
        AccountScreens.registerUser("anna@example.com", "geheim123");

        AccountScreens.signIn(main, "anna@example.com", "geheim123");

        ShopScreens.waitForRequest("/carts/mergecart", r -> true);
        JsonArray carts = TestBackend.state().getAsJsonArray("carts");
        assertEquals(1, carts.size());
        assertEquals("anna@example.com", carts.get(0).getAsJsonObject().get("owner").getAsString());
        assertEquals(1, ShopScreens.quantityInCarts("6001"));
    }
}
