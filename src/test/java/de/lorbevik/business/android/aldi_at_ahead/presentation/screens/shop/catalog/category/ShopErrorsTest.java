/*
 * A single Robolectric test that places a CategoryFragment for a category id the server rejects
 * over the shop screen. It checks that the server answered with status 400, and that the
 * fragment's view flipper then settles on its empty state. It also checks that no list for index 1
 * is found in the fragment's view. The fragment is set on top through showOnTop instead of a tap,
 * so the category id can be one no entry in the shop carries.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Error answers of the browsing screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ShopErrorsTest extends ShopScreenTest {

    @Test
    public void categoryTheServerDoesNotKnowShowsNoSubCategories() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopFragment shop = ShopScreens.waitForScreen(main, ShopFragment.class);
        // As the shop tab opens a category whose sub-categories are still to be loaded.
        ShopScreens.showOnTop(shop, CategoryFragment.newInstance(null, null, "gibt-es-nicht",
                CategoryPresenter.CategoryType.PRODUCT, "Gibt es nicht", null), "CATEGORY_PRODUCT_FRAGMENT_TAG");
        // waitForScreen returns the fragment that showOnTop placed, which is the one whose request
        // and state are checked below.
        CategoryFragment category = ShopScreens.waitForScreen(main, CategoryFragment.class);

        // The recorded request is JSON, and its "status" holds the server's HTTP code, so 400 here
        // is the error this test is about, not a missing answer.
        assertEquals(400, ShopScreens.waitForRequest("/categories",
                r -> "gibt-es-nicht".equals(query(r, "categoryId"))).get("status").getAsInt());
        // The flipper's child index is compared with the ordinal of LoadingState.EMPTY, so this
        // only holds while the flipper's children follow the enum's declaration order.
        ShopScreens.waitUntil("the empty category", () -> category.getMainBinding().viewFlipper.getDisplayedChild()
                == BasePresenter.LoadingState.EMPTY.ordinal());
        // With the empty state shown, findList finds nothing for index 1 in the fragment's view.
        assertNull(ShopScreens.findList(category.requireView(), 1));
    }
}
