package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 33: a category's recipe list opens a recipe's details; a recipe search lists the recipes found. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RecipeListTest extends ShopScreenTest {

    @Test
    public void aRecipeOfTheCategoryListOpensItsDetails() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, RecipesFragment.class).requireView(), "Alle Rezepte");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryFragment.class).requireView(), "Salate & Vorspeisen");
        RecipeListFragment list = ShopScreens.waitForScreen(main, RecipeListFragment.class);
        ShopScreens.waitForRequest("/product/catalog", r -> "rezepte-salat".equals(query(r, "catalogCode")));

        ShopScreens.tapText(list.requireView(), "Griechischer Salat");

        RecipeDetailsPageFragment details = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class);
        ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "R9002".equals(query(r, "product_code")));
        ShopScreens.waitForText(details.requireView(), "Griechischer Salat");
    }

    @Test
    public void recipeSearchLinkListsTheRecipesFound() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/search/recipe.html?search=Salat");
        SearchActivity search = RecipeScreens.started(main, SearchActivity.class);

        RecipeSearchFragment results = RecipeScreens.waitForFragment(search, RecipeSearchFragment.class);
        JsonObject request = ShopScreens.waitForRequest("/product/search", r -> true);
        assertTrue(String.valueOf(query(request, "query")).contains("Salat"));
        ShopScreens.waitForText(results.requireView(), "Griechischer Salat");
        assertNull(ShopScreens.findText(results.requireView(), "Bananenbrot"));
    }
}
