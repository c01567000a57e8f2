/*
 * Robolectric tests start the main activity, open the tab labelled "Sortiment" and wait for the
 * shop screen and its landing content. Each test then checks one route out of it: a category tile,
 * the add-to-cart and detail page from a product carousel, and the stores tile. Progress is
 * checked through requests matched by path and query parameters, through screens awaited by
 * fragment class, and through visible text. The tall screen qualifier gives the landing tiles room
 * to lay out.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SHOP tab shows the shop landing tiles; a category tile opens its product list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ShopTabTest extends ShopScreenTest {

    @Test
    public void categoryTileOfTheShopTabOpensItsProductList() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopFragment shop = ShopScreens.waitForScreen(main, ShopFragment.class);

        // The tap waits for the landing page request, so the tiles it looks for come from the
        // loaded page.
        ShopScreens.waitForRequest("/page-service-mobile",
                r -> String.valueOf(query(r, "page")).startsWith("shop-landing-screen"));
        ShopScreens.tapText(shop.requireView(), "Getränke");

        // One category id links the steps: first the category request, then the product list
        // screen, then a catalog request with the same code, and finally a product from that
        // catalog on screen.
        ShopScreens.waitForRequest("/categories", r -> "getraenke".equals(query(r, "categoryId")));
        CategoryProductListFragment list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class);
        ShopScreens.waitForRequest("/product/catalog", r -> "getraenke".equals(query(r, "catalogCode")));
        ShopScreens.waitForText(list.requireView(), "Mineralwasser still");
    }

    @Test
    public void reducedCarouselPutsAProductIntoTheCartAndOpensItsPage() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopFragment shop = ShopScreens.waitForScreen(main, ShopFragment.class);
        // The carousel's cards take their content's height under its title.
        ShopScreens.waitUntil("the butter's card shown", () -> ShopScreens.waitForText(shop.requireView(), "Süßrahmbutter").getHeight() > 0);

        ShopScreens.tapAddToBasket(shop.requireView(), "Süßrahmbutter");
        // One tap on add to basket puts quantity one of product code 2004 in the carts.
        ShopScreens.waitUntil("the butter in the cart", () -> ShopScreens.quantityInCarts("2004") == 1);

        ShopScreens.tapText(shop.requireView(), "Süßrahmbutter");
        ShopScreens.waitForScreen(main, ProductDetailsPageFragment.class);
        // The first product request after the detail page opens must carry the tapped product's
        // code, 2004.
        assertEquals("2004", query(ShopScreens.waitForRequest("/mabe/api/v2/product", r -> true), "product_code"));
    }

    @Test
    public void storesTileOpensTheStoreSearch() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopFragment shop = ShopScreens.waitForScreen(main, ShopFragment.class);

        // The feature tile is its picture, named "Filiale finden" for screen readers; it comes last, under the carousel.
        ShopScreens.waitUntil("the stores tile", () -> {
            // While the list is present, the loop scrolls to its last adapter position so the
            // recycler binds the final tile, then checks whether a FeatureTile exists; it repeats
            // until one does.
            RecyclerView tiles = ShopScreens.findList(shop.requireView(), 1);
            if (tiles != null) {
                tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
            }
            return ShopScreens.find(shop.requireView(), FeatureTile.class) != null;
        });
        // The CardView inside the FeatureTile holds the content description and takes the click.
        View card = ShopScreens.find(ShopScreens.find(shop.requireView(), FeatureTile.class), CardView.class);
        assertEquals("Filiale finden", card.getContentDescription());
        card.performClick();

        // The search screen opens for stores, which it receives as a serializable argument under
        // "ARGUMENT_SCREEN_TAG".
        assertEquals(SearchContentType.STORE, ShopScreens.waitForScreen(main, PerformSearchFragment.class)
                .requireArguments().getSerializable("ARGUMENT_SCREEN_TAG"));
    }
}
