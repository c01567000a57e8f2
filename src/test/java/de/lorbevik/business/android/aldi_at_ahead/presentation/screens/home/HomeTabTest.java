package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The HOME tab shows the home page of the page service; the highlight's button opens the products of its category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeTabTest extends ShopScreenTest {

    @Test
    public void homeTabShowsTheHomePageAndItsHighlightOpensItsCategory() {
        MainActivity main = ShopScreens.startMain();
        HomeFragment home = ShopScreens.waitForScreen(main, HomeFragment.class);

        assertEquals("homescreen.infinity",
                query(ShopScreens.waitForRequest("/mabe/api/v3/page-service-mobile", r -> true), "page"));
        ShopScreens.waitForText(home.requireView(), "Aktionsartikel der Woche");
        ShopScreens.tapText(home.requireView(), "Alle Aktionen");

        // The highlight's button opens its category's products.
        CategoryProductListFragment list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class);
        ShopScreens.waitForRequest("/product/catalog", r -> "aktionen".equals(query(r, "catalogCode")));
        ShopScreens.waitForText(list.requireView(), "Akku-Bohrschrauber 18 V");
    }

    @Test
    public void heroTileOpensItsCategoryAndTheContentTileItsScreenAfterIt() {
        MainActivity main = ShopScreens.startMain();
        HomeFragment home = ShopScreens.waitForScreen(main, HomeFragment.class);

        // The hero tile shows its title and opens the products of its link.
        ShopScreens.tapText(home.requireView(), "Frisch in die Woche");
        ShopScreens.waitForScreen(main, CategoryProductListFragment.class);
        ShopScreens.waitForRequest("/product/catalog", r -> "obst-gemuese".equals(query(r, "catalogCode")));
        main.onBackPressed();
        // The screens take the next navigation 1.5 s after the last one, as a user's next tap comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // The content tile's button bears its button text, and the tap after the hero's is taken.
        ShopScreens.tapText(ShopScreens.waitForScreen(main, HomeFragment.class).requireView(), "Zu den Rezepten");
        ShopScreens.waitForScreen(main, RecipesFragment.class);
    }

    @Test
    public void highlightDatesEndWithASeeAllCellThatOpensTheSpecialBuys() {
        MainActivity main = ShopScreens.startMain();
        HomeFragment home = ShopScreens.waitForScreen(main, HomeFragment.class);

        // The date carousel's last cell, after the sale dates of the highlight's calendar.
        ShopScreens.tapText(home.requireView(), "Alle anzeigen");

        SpecialBuysFragment specialBuys = ShopScreens.waitForScreen(main, SpecialBuysFragment.class);
        ShopScreens.waitUntil("the sale dates", () -> ShopScreens.findList(specialBuys.requireView(), 2) != null);
    }

    @Test
    public void secondProductOfAHomeCarouselOpensItsProductPage() {
        MainActivity main = ShopScreens.startMain();
        HomeFragment home = ShopScreens.waitForScreen(main, HomeFragment.class);

        // The offers carousel shows the reduced products side by side: its second cell is on screen.
        View header = ShopScreens.waitForText(home.requireView(), "Angebote der Woche");
        ShopScreens.tapRow((View) header.getParent(), 1);

        ProductDetailsPageFragment page = ShopScreens.waitForScreen(main, ProductDetailsPageFragment.class);
        assertEquals("2004", query(ShopScreens.waitForRequest("/mabe/api/v2/product", r -> true), "product_code"));
        ShopScreens.waitForText(page.requireView(), "Süßrahmbutter");
    }

    @Test
    public void preiskickCarouselPromotionOpensItsPromotionList() {
        MainActivity main = ShopScreens.startMain();
        HomeFragment home = ShopScreens.waitForScreen(main, HomeFragment.class);

        // The price-promotion tile shows its promotions under the carousel's title.
        ShopScreens.waitForText(home.requireView(), home.getString(R.string.presikick_promo_carousel_title));
        ShopScreens.tapText(home.requireView(), "Preiskick der Woche");

        PreiskickProductsFragment preiskick = ShopScreens.waitForScreen(main, PreiskickProductsFragment.class);
        ShopScreens.waitForRequest("/mabe/api/v2/categories", r -> "preiskick".equals(query(r, "categoryId")));
        ShopScreens.waitForText(preiskick.requireView(), "Rispentomaten");
    }

    @Test
    public void brochureIconOfTheGreetingOpensTheBrochure() {
        MainActivity main = ShopScreens.startMain();
        HomeFragment home = ShopScreens.waitForScreen(main, HomeFragment.class);
        ShopScreens.waitUntil("the brochure icon", () -> home.requireView().findViewById(R.id.brochure_image) != null);

        home.requireView().findViewById(R.id.brochure_image).performClick();

        // The brochure's options ask for the in-app browser; without a WebView (Robolectric has
        // none) the app opens the brochure's address in a custom tab.
        Intent[] opened = new Intent[1];
        ShopScreens.waitUntil("the brochure's address", () -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction()));
        assertEquals("/web/de/brochure", opened[0].getData().getPath());
    }

    /** A signed-in customer without a community name is greeted by name, not by the favourite store's address. */
    @Test
    public void greetingNamesTheSignedInCustomerNotTheFavouriteStore() throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        // The account's favourite store, saved at the account as the store locator saves it.
        OkHttpClient http = new OkHttpClient();
        String base = TestBackend.retrofit().baseUrl().toString();
        MediaType json = MediaType.get("application/json");
        String login = http.newCall(new Request.Builder().url(base + "customer/login").post(RequestBody.create(
                "{\"username\":\"anna@example.com\",\"password\":\"geheim123\"}", json)).build()).execute().body().string();
        assertTrue(http.newCall(new Request.Builder().url(base + "user")
                .header("Authorization", "bearer " + JsonParser.parseString(login).getAsJsonObject().get("accessToken").getAsString())
                .patch(RequestBody.create("{\"savedStores\":[{\"preferredStoreId\":\"4712\",\"defaultStore\":true}]}", json))
                .build()).execute().isSuccessful());
        // The guest accepts the consent banner of the main screen, then signs in.
        ShopScreens.forgetConsentManager();
        ShopScreens.startMain();
        ShopScreens.waitForDialogText("Alle akzeptieren");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreens.signIn(RuntimeEnvironment.getApplication(), "anna@example.com", "geheim123");
        // On the next start the language screen comes first; the user keeps the language.
        StartChain.tapWhenShown(LanguageActivity.class, R.id.primary_button);

        HomeFragment home = ShopScreens.waitForScreen(ShopScreens.startMain(), HomeFragment.class);
        ShopScreens.waitUntil("the customer's name in the greeting", () -> {
            TextView greeting = home.requireView().findViewById(R.id.greetings_text);
            return greeting != null && greeting.getText().toString().contains(", anna");
        });
    }
}
