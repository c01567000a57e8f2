/*
 * Robolectric tests that open the special buys through their deep link and wait for the
 * SpecialBuysFragment. They then tap a sale-date row, or a category on the "Kategorien" tab, and
 * check the product list that opens and the catalog request behind it. Row positions are fixed by
 * the list's layout of titles and dates. The guest test also drains every activity started from
 * the main screen to make sure none is the session-expired screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_de.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The special buys, opened by their deep link, list the sale dates (with the sign-in prompt for a guest); a date opens its products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SpecialBuysTest extends ShopScreenTest {

    @Test
    public void saleDateOfTheSpecialBuysOpensTheProductsOnSaleThatDay() {
        // The deep link is built on ShopScreens.HOST, so the main screen routes it to the special
        // buys instead of its start tab.
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/specialbuy.html");
        SpecialBuysFragment specialBuys = ShopScreens.waitForScreen(main, SpecialBuysFragment.class);
        // Only the presence of isAnonymous is checked, not its value. Waiting for it means the
        // sale dates were requested before a row is tapped.
        ShopScreens.waitForRequest("/categories", r -> query(r, "isAnonymous") != null);

        // Row 0 of the sale dates is the "on sale now" title; row 1 is the first date on sale now.
        ShopScreens.tapRow(specialBuys.requireView().findViewById(R.id.recycler_view), 1);

        CategoryProductListFragment list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class);
        // The filter picks the catalog request that carries an onSaleDate, whatever its value,
        // because the date depends on the day the test runs.
        JsonObject request = ShopScreens.waitForRequest("/product/catalog", r -> query(r, "onSaleDate") != null);
        // Which products are on sale depends on the day: the first of the answer.
        ShopScreens.waitForText(list.requireView(), JsonParser.parseString(request.get("response").getAsString())
                .getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void comingSoonDateOpensItsOwnProducts() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/specialbuy.html");
        SpecialBuysFragment specialBuys = ShopScreens.waitForScreen(main, SpecialBuysFragment.class);

        // Rows: 0 title, 1-2 the two days on sale now, 3 the coming-soon title, 4 the first coming-soon day.
        ShopScreens.tapRow(specialBuys.requireView().findViewById(R.id.recycler_view), 4);

        CategoryProductListFragment list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class);
        // The whole query object is turned into a string and searched. "aktion-do" may therefore
        // sit in any parameter, key or value.
        ShopScreens.waitForRequest("/product/catalog", r -> r.getAsJsonObject("query").toString().contains("aktion-do"));
        // "LED-Schreibtischleuchte" is the product this answer gives for the first coming-soon
        // day.
        ShopScreens.waitForText(list.requireView(), "LED-Schreibtischleuchte");
    }

    @Test
    public void categoryOfTheCategoriesTabShowsItsProducts() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/specialbuy.html");
        SpecialBuysFragment specialBuys = ShopScreens.waitForScreen(main, SpecialBuysFragment.class);
        // After the tab is switched, the category labels are searched in the same fragment view,
        // which holds both tabs.
        ShopScreens.tapText(specialBuys.requireView(), "Kategorien");

        ShopScreens.tapText(specialBuys.requireView(), "Ab Donnerstag");

        CategoryProductListFragment list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class);
        ShopScreens.waitForText(list.requireView(), "LED-Schreibtischleuchte");
        // "Akku-Bohrschrauber 18 V" must not show, so the list holds only the chosen category's
        // products and not every special buy.
        assertNull(ShopScreens.findText(list.requireView(), "Akku-Bohrschrauber 18 V"));
    }

    @Test
    public void guestSeesTheSignInPromptAmongTheSaleDates() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/specialbuy.html");
        SpecialBuysFragment specialBuys = ShopScreens.waitForScreen(main, SpecialBuysFragment.class);

        // The prompt is expected among the sale dates for a guest, which is what startMain gives
        // here because nobody signs in.
        ShopScreens.waitForText(specialBuys.requireView(), "Melde dich an, um alle Aktionsartikel zu sehen.");
        // A guest's special buys need no sign-in: no answer ends a session, so no expiry screen starts.
        ShopScreens.waitForRequest("/categories", r -> query(r, "isAnonymous") != null);
        // Advancing the main looper by two seconds runs any delayed tasks, so a session-expiry
        // screen started late would still be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity removes each intent it returns. The loop therefore checks every
        // started activity once and stops at null.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            // An intent without a component compares as the empty string, so it can never match
            // the expiry screen's class name.
            assertNotEquals(SessionExpiredActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }
}
