/*
 * Robolectric tests that open the product detail sub-pages and check what each one shows. The
 * device key store is installed and the test backend started once for the class, and before each
 * test the backend is reset and product "1001" is opened from a fresh main screen. Sub-pages are
 * reached in two ways. tapRow goes back from any open sub-page, then clicks a row of the product
 * page as a user would. show builds a fragment with newInstance and places it straight on top of
 * the page. The tests then read texts, child counts, adapter counts and the requests the backend
 * received.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ScreenWait;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.ProductIngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsNoDropshipFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_de.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product detail sub-pages, opened by the rows of the product details page, and shown
 * on top of it the way its rows show them (BaseFragment.showFragmentOnce).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSubPagesTest extends ShopScreenTest {

    /**
     * Runs once before any test of the class, installing the key store before the backend starts;
     * state that must not carry over between tests is cleared per test in openProductPage instead.
     */
    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    /**
     * The product page for "1001", opened anew before each test; show uses it as the host that
     * sub-pages are placed on.
     */
    private ProductDetailsPageFragment page;

    @Before
    public void openProductPage() {
        // Resetting before opening the product means the backend holds nothing from an earlier
        // test, so a request checked with lastRequest can only come from the current test.
        TestBackend.reset();
        page = ShopScreens.openProduct(ShopScreens.startMain(), "1001");
    }

    private View show(Fragment fragment) {
        // The tag comes from the fragment's identity hash, so two sub-pages shown in one test, as
        // in the nutrition test, get different tags.
        ShopScreens.showOnTop(page, fragment, "subpage" + System.identityHashCode(fragment));
        // Waiting for both the resumed state and a view means the returned view is never null once
        // this returns.
        ScreenWait.until(() -> fragment.isResumed() && fragment.getView() != null);
        return fragment.getView();
    }

    /**
     * Goes back from a sub-page shown before with its back arrow, taps a row of the product page,
     * as a user does, and waits for the sub-page it opens. A row with a name shows it.
     */
    private static View tapRow(MainActivity main, int row, String name, Class<? extends Fragment> subPage) {
        // On the first call the product page is still current and nothing is clicked; on later
        // calls the current fragment is the sub-page from the previous call, closed with its
        // left_icon.
        Fragment shown = ShopScreens.currentTab(main).currentTabFragment();
        if (!(shown instanceof ProductDetailsPageFragment)) {
            shown.requireView().findViewById(R.id.left_icon).performClick();
        }
        // The page takes one navigation per 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View rows = ShopScreens.waitForScreen(main, ProductDetailsPageFragment.class).requireView();
        // The row must be shown, not only present, before it is clicked, since the page may still
        // be laying out after coming back.
        ShopScreens.waitUntil("the row", () -> rows.findViewById(row).isShown());
        // A null name skips the title check, as for the nutrition row.
        if (name != null) {
            assertEquals(name, ((TextView) rows.findViewById(row).findViewById(R.id.title)).getText().toString());
        }
        rows.findViewById(row).performClick();
        // Returns the sub-page's view only once that fragment class has become the current screen.
        return ShopScreens.waitForScreen(main, subPage).requireView();
    }

    @Test
    public void theRowsOfAFoodProductsPageOpenItsDescriptionIngredientsNutrientsAndDeliveryOptions() {
        MainActivity main = (MainActivity) page.requireActivity();

        // The rows are tapped one after another, and each tapRow call first returns from the
        // sub-page the previous call opened.
        ShopScreens.waitForText(tapRow(main, R.id.separator_six, "Produktbeschreibung", ProductDescriptionFragment.class), "Sonnengereifte Bio-Bananen aus fairem Handel.");
        ShopScreens.waitForText(tapRow(main, R.id.separator_five, "Zutaten", ProductIngredientsFragment.class), "Bio-Bananen");
        View nutrients = tapRow(main, R.id.nutrition_info_row, null, NutritionAndGeneralInfoFragment.class);
        ShopScreens.waitForText(nutrients, "Energie");
        ShopScreens.waitForText(nutrients, "93.0 kcal");
        // The bananas come through the store only, where picking them up costs nothing.
        ShopScreens.waitForText(tapRow(main, R.id.separator_four, "Lieferung & Rückgabe", DeliveryReturnsNoDropshipFragment.class), "kostenlos");
    }

    @Test
    public void deliveryOfASpecialBuyOnSaleTellsItsSaleDatesAndDeliveryTime() {
        MainActivity main = (MainActivity) page.requireActivity();
        // Opens product "6001" in the same activity, so the tapRow below finds this product's page
        // as the current screen.
        ShopScreens.openProduct(main, "6001");

        View delivery = tapRow(main, R.id.separator_four, "Lieferung & Rückgabe", DeliveryReturnsFragment.class);
        TextView text = delivery.findViewById(R.id.description_text);
        // The delivery text is filled in later than the view appears, so the test waits for the
        // delivery time before checking the rest.
        ShopScreens.waitUntil("the delivery text", () -> text.getText().toString().contains("Lieferung in 3 - 5 Werktagen"));
        assertTrue(text.getText().toString().contains("Im Verkauf ab "));
        // Each of its texts stands in a paragraph of its own.
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("Dieser Artikel wird direkt vom Hersteller geliefert.\n\nIm Verkauf ab "));
    }

    @Test
    public void descriptionShowsTextReferenceBadgesAndLegalText() {
        // The description carries <b> markup, and the check below expects plain text, so the tags
        // must not be shown literally. The two badge names give the two badge items counted below.
        View page = show(ProductDescriptionFragment.newInstance("Sonnengereifte <b>Bio-Bananen</b>", "1001",
                Collections.emptyList(), Arrays.asList("bio", "fairtrade"), Collections.singletonList("Nur solange der Vorrat reicht"), false));

        assertEquals("Sonnengereifte Bio-Bananen", ((TextView) page.findViewById(R.id.product_description)).getText().toString());
        assertEquals("1001", ((TextView) page.findViewById(R.id.reference_text)).getText().toString());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.badges)).getAdapter().getItemCount());
        assertTrue(((TextView) page.findViewById(R.id.legal_text)).getText().toString().contains("Vorrat"));
    }

    @Test
    public void nutritionListsEachValueUnderItsHeaderAndNothingWithoutValues() {
        View page = show(NutritionAndGeneralInfoFragment.newInstance(
                Arrays.asList(new KeyValue("Energie", "93 kcal"), new KeyValue("Fett", "0,2 g")), "100 g"));
        // Each KeyValue gives one child of the list, so two values give two children; the serving
        // size "100 g" goes into the header text.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.opening_times)).getChildCount());
        assertTrue(((TextView) page.findViewById(R.id.address_text)).getText().toString().contains("100 g"));

        // The page takes one navigation per 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // An empty value list shows the page with no rows at all.
        View empty = show(NutritionAndGeneralInfoFragment.newInstance(Collections.emptyList(), "100 g"));
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.opening_times)).getChildCount());
    }

    @Test
    public void ingredientsShowTheirText() {
        View page = show(ProductIngredientsFragment.newInstance("Bananen (100 %)"));
        assertEquals("Bananen (100 %)", ((TextView) page.findViewById(R.id.price_text)).getText().toString());
    }

    @Test
    public void warrantyWithoutPortalLinkHasNoPortalButton() {
        // With an empty portal link the portal button is GONE, while the manufacturer name still
        // shows.
        View page = show(WarrantyFragment.newInstance(new CatalogBanner("Garantie", "3 Jahre", "", "", true, "Hersteller GmbH"), ""));
        assertEquals("Hersteller GmbH", ((TextView) page.findViewById(R.id.manufacturer_text)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.warranty_portal_button).getVisibility());
    }

    @Test
    public void deliveryAndReturnsComeFromTheServer() {
        View page = show(DeliveryReturnsFragment.newInstance("01.02.", "28.02.", "3 - 5"));
        TextView text = page.findViewById(R.id.description_text);
        // The three arguments alone do not fill the text; the test waits for any text, then checks
        // that the backend received a request to /deliveryandreturns, which after the reset can
        // only come from this fragment.
        ScreenWait.until(() -> text.getText().length() > 0);
        assertNotNull(TestBackend.lastRequest("/deliveryandreturns"));
    }

    @Test
    public void deliveryWithoutDropshipListsTheTaggedOptionsInTagOrderEachWithItsNameTextPriceAndLink() {
        // The tags are separated by ";" and the list follows their order, so "freight" is at
        // position 0 and "parcel" at position 1.
        View page = show(DeliveryReturnsNoDropshipFragment.newInstance("freight;parcel"));
        RecyclerView list = page.findViewById(R.id.list);
        // Waiting for a view holder at position 1 means both rows are bound before either is read.
        ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);

        View freight = list.findViewHolderForAdapterPosition(0).itemView;
        for (String shown : new String[]{"Speditionsversand", "Lieferung bis zur Bordsteinkante nach Terminabsprache.", "29,95 €", "Mehr zur Spedition"}) {
            // Each text is passed as the assertion message, so a failure names the text that was
            // not found in the freight row.
            assertNotNull(shown, ShopScreens.findText(freight, shown));
        }
        assertNotNull(ShopScreens.findText(list.findViewHolderForAdapterPosition(1).itemView, "Paketversand"));
    }
}
