/*
 * Robolectric tests that walk the catalog from the main screen through the ShopScreens helpers.
 * Each test opens the "Sortiment" tab and taps a top-level entry on the ShopFragment. It then taps
 * a sub-category on the CategoryFragment that comes up and checks the screen that follows: a
 * product list for a shop category, a recipe list for the recipes. Each step waits for its
 * fragment before tapping inside its view, because the screens come up after the taps rather than
 * during them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A category with sub-categories shows them; a leaf opens its product list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CategoryTreeTest extends ShopScreenTest {

    @Test
    public void subCategoryOfAShopCategoryOpensItsProductList() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopFragment shop = ShopScreens.waitForScreen(main, ShopFragment.class);
        // The tap goes through the shop fragment's own view, so it only works once waitForScreen
        // has returned that fragment with a view.
        ShopScreens.tapText(shop.requireView(), "Preiskick");

        CategoryFragment category = ShopScreens.waitForScreen(main, CategoryFragment.class);
        // A CategoryFragment only appears because "Preiskick" has sub-categories; a leaf would go
        // straight to a product list.
        ShopScreens.tapText(category.requireView(), "Diese Woche reduziert");

        CategoryProductListFragment list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class);
        // The filter matches only a catalog request whose catalogCode is "preiskick-woche", so a
        // catalog load for some other code does not satisfy the wait.
        ShopScreens.waitForRequest("/product/catalog", r -> "preiskick-woche".equals(query(r, "catalogCode")));
        // "Rispentomaten" has to come from that catalog answer, so seeing it shows the list
        // rendered what was loaded.
        ShopScreens.waitForText(list.requireView(), "Rispentomaten");
    }

    @Test
    public void subCategoryOfTheRecipesOpensItsRecipeList() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, ShopFragment.class).requireView(), "Rezepte");

        CategoryFragment category = ShopScreens.waitForScreen(main, CategoryFragment.class);
        ShopScreens.tapText(category.requireView(), "Salate & Vorspeisen");

        // The recipe branch ends in a RecipeListFragment instead of a product list, and the test
        // checks it by a recipe title in its view.
        ShopScreens.waitForText(ShopScreens.waitForScreen(main, RecipeListFragment.class).requireView(), "Griechischer Salat");
    }
}
