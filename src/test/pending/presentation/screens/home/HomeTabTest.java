package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 20: the HOME tab shows the home page of the page service; its highlight opens the special buys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeTabTest extends ShopScreenTest {

    @Test
    public void homeTabShowsTheHomePageAndItsHighlightOpensTheSpecialBuys() {
        MainActivity main = ShopScreens.startMain();
        HomeFragment home = ShopScreens.waitForScreen(main, HomeFragment.class);

        assertEquals("homescreen.infinity",
                query(ShopScreens.waitForRequest("/mabe/api/v3/page-service-mobile", r -> true), "page"));
        ShopScreens.waitForText(home.requireView(), "Aktionsartikel der Woche");
        ShopScreens.tapText(home.requireView(), "Alle Aktionen");

        ShopScreens.waitForScreen(main, SpecialBuysFragment.class);
    }
}
