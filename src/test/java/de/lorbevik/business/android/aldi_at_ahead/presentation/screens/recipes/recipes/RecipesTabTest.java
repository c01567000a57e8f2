/*
 * Checks the recipes landing page under Robolectric. Both tests start the main activity from the
 * recipes web link and wait for its fragment. One follows the "all recipes" tile to the categories
 * and a category to its list, and checks the catalog request and a listed recipe. The other waits
 * for the feature tile's picture and description, taps it, and expects the featured recipe's
 * details page.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The recipes link opens the recipe landing page; its "all recipes" tile opens the categories, and a category its recipes;
 * its feature tile shows its picture and title and opens the recipe it features.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RecipesTabTest extends ShopScreenTest {

    @Test
    public void recipesLinkShowsTheLandingPageAndACategoryTileOpensItsRecipes() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        RecipesFragment recipes = ShopScreens.waitForScreen(main, RecipesFragment.class);

        // A section of the landing page, shown once its content has loaded.
        ShopScreens.waitForText(recipes.requireView(), "Süßes");
        ShopScreens.tapText(recipes.requireView(), "Alle Rezepte");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryFragment.class).requireView(), "Desserts & Gebäck");

        RecipeListFragment list = ShopScreens.waitForScreen(main, RecipeListFragment.class);
        // The dessert category's list is loaded from the catalog with this catalog code.
        ShopScreens.waitForRequest("/product/catalog", r -> "rezepte-dessert".equals(query(r, "catalogCode")));
        ShopScreens.waitForText(list.requireView(), "Bananenbrot");
    }

    @Test
    public void featureTileOpensTheRecipeItFeatures() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        View landing = ShopScreens.waitForScreen(main, RecipesFragment.class).requireView();

        // The tile is added once the landing page's content has arrived, so it is waited for
        // before it is read.
        ShopScreens.waitUntil("the feature tile", () -> ShopScreens.find(landing, FeatureTile.class) != null);
        // The tile's card, which takes the tap; it shows the tile's picture and reads out its title.
        View card = ((ViewGroup) ShopScreens.find(landing, FeatureTile.class)).getChildAt(0);
        ImageView picture = card.findViewById(R.id.image);
        // A BitmapDrawable means a loaded image is set, not an empty view or some other kind of
        // drawable.
        ShopScreens.waitUntil("the tile's picture", () -> picture.isShown() && picture.getDrawable() instanceof BitmapDrawable);
        // The card's content description reads out the tile's title.
        ShopScreens.waitUntil("the tile's title", () -> "Rezept der Woche: Bananenbrot".contentEquals(card.getContentDescription()));
        card.performClick();
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        ShopScreens.waitForText(page, "Bananenbrot");
    }
}
