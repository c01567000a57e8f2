package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 26, error path: a promotion the server doesn't know shows the server error, and retry asks again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PreiskickErrorTest extends ShopScreenTest {

    @Test
    public void promotionTheServerDoesNotKnowShowsTheErrorAndRetryAsksAgain() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST
                + "/de/specialbuy/frischekracher.html?catalogCode=unbekannt&catalogName=Preiskick");
        PreiskickProductsFragment preiskick = ShopScreens.waitForScreen(main, PreiskickProductsFragment.class);
        ShopScreens.waitForRequest("/mabe/api/v2/categories", r -> "unbekannt".equals(query(r, "categoryId")));
        ShopScreens.waitForText(preiskick.requireView(), "Etwas ist schiefgelaufen");

        TestBackend.reset();
        ShopScreens.tapText(preiskick.requireView(), "Erneut versuchen");
        ShopScreens.waitForRequest("/mabe/api/v2/categories", r -> "unbekannt".equals(query(r, "categoryId")));
    }
}
