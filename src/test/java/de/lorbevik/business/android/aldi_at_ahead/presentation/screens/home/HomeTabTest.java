package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment;
import de.lorbevik.business.android.aldi_de.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
