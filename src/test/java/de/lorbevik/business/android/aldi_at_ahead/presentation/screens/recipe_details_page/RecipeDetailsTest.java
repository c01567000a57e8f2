package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;

import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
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
 * Job 34, its error path: a link to a recipe the server does not know opens the recipe page, which
 * shows the server error banner. (The case with ingredients and method steps waits in
 * src/test/pending.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RecipeDetailsTest {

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
    public void unknownRecipeShowsTheServerError() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.gibt-es-nicht.R0000.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();

        ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "R0000".equals(query(r, "product_code")));
        ShopScreens.waitForText(page, main.getString(R.string.servererror_title_label));
    }
}
