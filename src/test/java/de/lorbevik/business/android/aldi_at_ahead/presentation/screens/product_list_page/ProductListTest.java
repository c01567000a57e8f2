package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.GlobalSearchTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A category's product list shows its products; the basket control adds one to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ProductListTest extends ShopScreenTest {

    @Test
    public void basketButtonOfAListedProductPutsItIntoTheGuestCart() {
        MainActivity main = ShopScreens.startMain();
        // The backend stand-in names the sale dates by their day; the list is today's.
        CategoryProductListFragment list = ShopScreens.openTodaysSpecialBuys(main);
        assertEquals("0", query(ShopScreens.waitForRequest("/product/catalog", r -> true), "currentPage"));
        // The card's unit price line: the reference unit, then its price.
        ShopScreens.waitForText(list.requireView(), "1 Stück = € 39,99");
        // The drill is sold singly: its card offers no case.
        assertNull(ShopScreens.findText(list.requireView(), list.getString(R.string.productlist_addcase_button, 1)));
        // The header counts the list's products.
        ShopScreens.waitForText(list.requireView(), "3 Artikel");

        ShopScreens.tapAddToBasket(list.requireView(), "Akku-Bohrschrauber 18 V");

        ShopScreens.waitUntil("the drill in the cart", () -> ShopScreens.quantityInCarts("6001") == 1);
        ShopScreens.waitForText(main.findViewById(R.id.navigation_bar), "1");
        // The cart took the whole add (3 may be ordered), so no row warns of the limit.
        assertNull(ShopScreens.findText(list.requireView(), list.getString(R.string.label_maxstockerror_label)));
    }

    @Test
    public void aListOfOneProductCountsIt() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, ShopFragment.class).requireView(), "Aktionsartikel");
        // Row 2: the sale day three days ahead, which holds the desk lamp alone.
        ShopScreens.tapRow(ShopScreens.waitForScreen(main, CategoryFragment.class).requireView(), 2);
        View list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView();

        ShopScreens.waitForText(list, "LED-Schreibtischleuchte");
        ShopScreens.waitForText(list, "1 Artikel");
        // No state button (the offline row's) follows the loaded product.
        assertNull(ShopScreens.find(list.findViewById(R.id.recycler_view), PrimaryButton.class));
    }

    @Test
    public void searchThatFindsNothingSaysSo() {
        SearchActivity search = GlobalSearchTest.openSearch(ShopScreens.startMain());
        ShopScreens.find(RecipeScreens.waitForFragment(search, PerformSearchFragment.class).requireView(), SearchView.class)
                .setQuery("Quarkbällchenxyz", true);

        ShopScreens.waitForText(RecipeScreens.waitForFragment(search, SearchProductListFragment.class).requireView(),
                search.getString(R.string.productlist_noproductsfound_header));
    }
}
