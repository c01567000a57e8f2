package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import androidx.cardview.widget.CardView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.BeforeClass;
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
public class FavouriteRecipesTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Before
    public void resetBackend() {
        TestBackend.reset();
    }

    @Test
    public void guestSeesNoSavedRecipes() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        RecipesFragment recipes = ShopScreens.waitForScreen(main, RecipesFragment.class);

        // The feature tile "Meine Rezepte" is a picture: the user taps its card.
        ShopScreens.waitUntil("the feature tile", () -> ShopScreens.find(recipes.requireView(), FeatureTile.class) != null);
        ShopScreens.find(ShopScreens.find(recipes.requireView(), FeatureTile.class), CardView.class).performClick();

        FavouriteRecipesFragment favourites = ShopScreens.waitForScreen(main, FavouriteRecipesFragment.class);
        ShopScreens.waitForText(favourites.requireView(), main.getString(R.string.myrecipes_norecipetitle_label));
    }
}
