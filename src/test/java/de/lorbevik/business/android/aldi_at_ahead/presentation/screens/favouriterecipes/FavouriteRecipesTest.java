package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * "my recipes", opened from the recipes tab as its my-recipes tile does, shows what the
 * user has saved; a guest, who cannot save recipes, gets the empty state, whose button leaves the
 * page for the recipes. Its web link opens it too, and a recipe swiped away there leaves the
 * user's recipe list at the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class FavouriteRecipesTest extends ShopScreenTest {

    @Test
    public void guestSeesNoSavedRecipesAndTheirButtonLeavesThePage() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        RecipesFragment recipes = ShopScreens.waitForScreen(main, RecipesFragment.class);

        // "Meine Rezepte" is the landing page's generic tile that links to my_recipes.
        ShopScreens.tapText(recipes.requireView(), "Meine Rezepte");

        FavouriteRecipesFragment favourites = ShopScreens.waitForScreen(main, FavouriteRecipesFragment.class);
        ShopScreens.waitForText(favourites.requireView(), main.getString(R.string.myrecipes_norecipetitle_label));
        // Its button follows the recipes link and takes the tab back to its first screen.
        ShopScreens.tapText(favourites.requireView(), main.getString(R.string.myrecipes_norecipe_button));
        ShopScreens.waitUntil("my recipes left", () -> !favourites.isAdded());
    }

    @Test
    public void signedInUserSeesTheRecipeSavedOnItsPage() throws Exception {
        RecipeScreens.saveRecipeAsSignedInUser();

        // The recipes link again (the user stays signed in), and its "Meine Rezepte" tile.
        MainActivity again = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        ShopScreens.tapText(ShopScreens.waitForScreen(again, RecipesFragment.class).requireView(), "Meine Rezepte");
        FavouriteRecipesFragment favourites = ShopScreens.waitForScreen(again, FavouriteRecipesFragment.class);
        RecipeScreens.waitForTextContaining(favourites.requireView(), "Bananenbrot");
    }

    @Test
    public void myRecipesLinkShowsTheSavedRecipeAndSwipingItAwayUnsavesItAtTheServer() throws Exception {
        RecipeScreens.saveRecipeAsSignedInUser();
        ShopScreens.waitUntil("the recipe saved at the server", () -> TestBackend.state().getAsJsonArray("wishlists").toString().contains("R9003"));

        MainActivity again = ShopScreens.startMain(ShopScreens.HOST + "/de/mein-profil/my-recipe.html");
        View favourites = ShopScreens.waitForScreen(again, FavouriteRecipesFragment.class).requireView();
        View row = RecipeScreens.waitForTextContaining(favourites, "Bananenbrot");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        swipeLeft((RecyclerView) row.getParent(), row);
        ShopScreens.waitUntil("the recipe unsaved at the server", () -> !TestBackend.state().getAsJsonArray("wishlists").toString().contains("R9003"));
        ShopScreens.waitForText(favourites, again.getString(R.string.myrecipes_norecipetitle_label));
    }

    /** A finger drawn from the row's right edge to past its left edge, as a user swipes a row away. */
    private static void swipeLeft(RecyclerView list, View row) {
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 10f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            x -= row.getWidth() / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
