package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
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
}
