package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 37: a store link opens the store search, whose place lookup opens the store locator at that
 * place: the stores around it, a store's details, calling it. Rule: the store saved as favourite
 * there is the one the store settings show.
 *
 * The place lookup goes through the Places stand-in, which asks android.location.Geocoder; under
 * Robolectric that has no answer, so the tests hand the search the place it would have found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StoreLocatorTest {

    private static final LocationViewModel ESSEN = new LocationViewModel(7.0116, 51.4556, "Essen");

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
    public void storeLinkListsTheStoresAroundThePlaceAndAStoreCanBeCalled() {
        StoreLocatorFragment screen = openLocatorInEssen();
        View locator = screen.requireView();
        ShopScreens.tapText(locator, "Filiale Rüttenscheid");

        ShopScreens.waitForRequest("/store/4711", r -> true);
        ShopScreens.tapText(locator, "0201 1234567");
        Intent dial = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0201 1234567", dial.getData().toString());
    }

    @Test
    public void favouriteStoreSavedInTheLocatorIsTheOneTheStoreSettingsShow() {
        View locator = openLocatorInEssen().requireView();
        ShopScreens.tapText(locator, "Filiale Altendorf");
        ShopScreens.tapText(locator, locator.getContext().getString(R.string.storelocatordetail_addfavourite_button));
        ShopScreens.waitForText(locator, locator.getContext().getString(R.string.storelocatordetail_removefavourite_button));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(locator.getContext())).setup().get();
        ShopScreens.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.settingspreferences_favouritestore_label));
        View store = RecipeScreens.waitForFragment(settings, StoreSettingsFragment.class).requireView();
        RecipeScreens.waitForTextContaining(store, "Filiale Altendorf");
    }

    /** The store link, then what the search does once its place lookup has found Essen. */
    private static StoreLocatorFragment openLocatorInEssen() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/filialen.html?storeId=Essen");
        SearchActivity search = RecipeScreens.started(main, SearchActivity.class);
        search.showResults(ESSEN, ESSEN.getName());

        StoreLocatorFragment locator = RecipeScreens.waitForFragment(search, StoreLocatorFragment.class);
        assertEquals("51.4556", query(ShopScreens.waitForRequest("/store", r -> true), "latitude"));
        ShopScreens.waitForText(locator.requireView(), "Filiale Rüttenscheid");
        return locator;
    }
}
