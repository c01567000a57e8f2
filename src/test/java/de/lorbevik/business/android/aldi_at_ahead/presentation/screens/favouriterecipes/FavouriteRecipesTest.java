package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 35: "my recipes", opened from the recipes tab as its my-recipes tile does, shows what the
 * user has saved; a guest, who cannot save recipes, gets the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class FavouriteRecipesTest extends ShopScreenTest {

    @Test
    public void guestSeesNoSavedRecipes() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        RecipesFragment recipes = ShopScreens.waitForScreen(main, RecipesFragment.class);

        // "Meine Rezepte" is the landing page's generic tile that links to my_recipes.
        ShopScreens.tapText(recipes.requireView(), "Meine Rezepte");

        FavouriteRecipesFragment favourites = ShopScreens.waitForScreen(main, FavouriteRecipesFragment.class);
        ShopScreens.waitForText(favourites.requireView(), main.getString(R.string.myrecipes_norecipetitle_label));
    }

    @Test
    public void signedInUserSeesTheRecipeSavedOnItsPage() throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        ShopScreens.waitForText(page, "Bananenbrot");

        // The bookmark button of the recipe's page saves it to the user's recipe wish list.
        ShopScreens.tapText(page, main.getString(R.string.recipedetail_bookmark_button_off));
        ShopScreens.waitForText(page, main.getString(R.string.recipedetail_bookmark_button_on));

        // The recipes link again (the user stays signed in), and its "Meine Rezepte" tile.
        MainActivity again = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        ShopScreens.tapText(ShopScreens.waitForScreen(again, RecipesFragment.class).requireView(), "Meine Rezepte");
        FavouriteRecipesFragment favourites = ShopScreens.waitForScreen(again, FavouriteRecipesFragment.class);
        RecipeScreens.waitForTextContaining(favourites.requireView(), "Bananenbrot");
    }
}
