package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The sort and filter pickers of a product list return the choice, and the list reloads with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class FilterAndSortTest extends ShopScreenTest {

    @Test
    public void chosenSortOrderReloadsTheList() {
        MainActivity main = openDrinks();
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView(), "Sortieren");

        SortingItemsActivity sort = (SortingItemsActivity) open(main, SortingItemsActivity.class);
        ShopScreens.tapText(sort.getWindow().getDecorView(), "Preis aufsteigend");
        returnResult(main, sort);

        ShopScreens.waitForRequest("/product/catalog", r -> "price-asc".equals(query(r, "sort")));
        // The apple spritzer (0.69) now comes right after the still water (0.19), before the orange juice.
        View list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView();
        ShopScreens.waitUntil("the sorted list", () -> row(list, "Apfelschorle") == row(list, "Mineralwasser still") + 1
                && row(list, "Mineralwasser still") >= 0);
    }

    @Test
    public void brandChosenInTheFilterReloadsTheListWithIt() {
        MainActivity main = openDrinks();
        FilterActivity filter = openFilters(main);
        choose(filter, "Marke", CheckboxSubfilterActivity.class, "Sonnhof");
        done(main, filter);

        ShopScreens.waitForRequest("/product/catalog",
                r -> String.valueOf(query(r, "query")).contains("brand:Sonnhof"));
        View list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView();
        ShopScreens.waitUntil("the brand's drinks", () -> ShopScreens.findText(list, "Orangensaft 100 %") != null
                && ShopScreens.findText(list, "Mineralwasser still") == null);
    }

    @Test
    public void filterThatMatchesNothingShowsItsChipsAndSaysSo() {
        MainActivity main = openDrinks();
        FilterActivity filter = openFilters(main);
        choose(filter, "Marke", CheckboxSubfilterActivity.class, "Röstwerk");
        choose(filter, "Bewertung", RatingSubfilterActivity.class, "4 Sterne & mehr");
        done(main, filter);

        ShopScreens.waitForRequest("/product/catalog", r -> String.valueOf(query(r, "query")).contains("rating:4"));
        View list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView();
        View state = (View) ShopScreens.waitForText(list, main.getString(R.string.productlist_noproductsfound_header)).getParent();
        View chip = (View) ShopScreens.waitForText(list, "Röstwerk").getParent();
        // The state (icon, header, text, button) stands below the chips, not over them.
        int[] stateAt = new int[2];
        int[] chipAt = new int[2];
        state.getLocationInWindow(stateAt);
        chip.getLocationInWindow(chipAt);
        assertTrue(stateAt[1] >= chipAt[1] + chip.getHeight());
        // Its filled button reads the filter-reset word.
        ShopScreens.waitForText(list, "Filter zurücksetzen");
    }

    @Test
    public void originAndPriceRangeChosenInTheFilterReloadTheListWithThem() {
        MainActivity main = openDrinks();
        FilterActivity filter = openFilters(main);
        choose(filter, "Herkunft", RadioSubfilterActivity.class, "Deutschland");
        ShopScreens.tapText(filter.getWindow().getDecorView(), "Preis");
        Activity prices = open(filter, SliderSubfilterActivity.class);
        // The upper thumb moves to € 1.
        ShopScreens.find(prices.getWindow().getDecorView(), CrystalRangeSeekbar.class).h0(1).e();
        ShopScreens.tapText(prices.getWindow().getDecorView(), "Filter anwenden");
        returnResult(filter, prices);
        done(main, filter);

        ShopScreens.waitForRequest("/product/catalog", r -> String.valueOf(query(r, "query")).contains("origin:origin:Deutschland")
                && String.valueOf(query(r, "query")).contains("price:[0 TO 1]"));
        View list = ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView();
        ShopScreens.waitUntil("the German drinks up to € 1", () -> ShopScreens.findText(list, "Apfelschorle") != null
                && ShopScreens.findText(list, "Orangensaft 100 %") == null && ShopScreens.findText(list, "Grüner Tee") == null);
    }

    /** Opens the list's filter screen, as the user taps "Filtern". */
    private static FilterActivity openFilters(MainActivity main) {
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView(), "Filtern");
        return (FilterActivity) open(main, FilterActivity.class);
    }

    /** Closes the filter screen with "Fertig", so that the list reloads with the chosen values. */
    private static void done(MainActivity main, FilterActivity filter) {
        ShopScreens.tapText(filter.getWindow().getDecorView(), "Fertig");
        returnResult(main, filter);
    }

    /** Picks a value of a facet in its sub-filter screen and applies it, as the user does. */
    private static void choose(FilterActivity filter, String facet, Class<? extends Activity> screen, String value) {
        ShopScreens.tapText(filter.getWindow().getDecorView(), facet);
        Activity values = open(filter, screen);
        ShopScreens.tapText(values.getWindow().getDecorView(), value);
        // The apply button's label comes from the localizable texts ("filters_apply_button").
        ShopScreens.tapText(values.getWindow().getDecorView(), "Filter anwenden");
        returnResult(filter, values);
    }

    private static MainActivity openDrinks() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, ShopFragment.class).requireView(), "Getränke");
        ShopScreens.waitForRequest("/product/catalog", r -> "getraenke".equals(query(r, "catalogCode")));
        // The sort and filter bar shows while the list still loads; its pickers get the list's sorts
        // and facets with the products, so a user (and this test) taps it once they show.
        ShopScreens.waitForText(ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView(),
                "Mineralwasser still");
        return main;
    }

    /** The list position of the row that shows the text, or -1 while no row shows it. */
    public static int row(View list, String text) {
        View view = ShopScreens.findText(list, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? -1 : ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
    }

    /** Starts the activity the caller asked for, with the caller's intent. */
    public static Activity open(Activity caller, Class<? extends Activity> type) {
        ShopScreens.waitUntil(type.getSimpleName(), () -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished picker's result back to its caller, as the system does. */
    public static void returnResult(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
