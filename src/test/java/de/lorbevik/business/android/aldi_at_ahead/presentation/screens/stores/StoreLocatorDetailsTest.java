/*
 * Robolectric tests that start from StoreLocatorTest's locator in Essen and open a store by
 * tapping its list row, whose text row() formats from chain and street. After the store request is
 * recorded, they check the details sheet's layout and hours, the dial and route intents, the
 * favourite as the settings screen and the account see it, and the service filter's round trip.
 * The map classes are shadowed by the PlayServicesMaps shadows listed in @Config. Two tests use
 * store 4711 or 4712 depending on the row, and the filter test moves the result between two
 * activities by hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorTest.openLocatorInEssen;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.databinding.StoreLayoutBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.testing.PlayServicesMaps;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the store locator's list (StoreLocatorTest): a store's details (services, the
 * week's hours behind their row), calling it, the route to it; a service chosen in the filter
 * leaves the stores that offer it. Rules: the store saved as favourite there is the one the store
 * settings show, and a signed-in customer's favourite is kept at the account. The map is the
 * host's Play services stand-in (testing/PlayServicesMaps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp", shadows = {PlayServicesMaps.View.class,
        PlayServicesMaps.Map.class, PlayServicesMaps.Pin.class, PlayServicesMaps.Camera.class, PlayServicesMaps.Icons.class})
public class StoreLocatorDetailsTest extends ShopScreenTest {

    @Test
    public void aStoreOfTheListShowsItsDetailsAndCanBeCalled() {
        StoreLocatorFragment screen = openLocatorInEssen();
        View locator = screen.requireView();
        ShopScreens.tapText(locator, row(locator, "Rüttenscheider Str. 120"));

        // The filter takes any request to that path; the path alone names store 4711.
        ShopScreens.waitForRequest("/store/4711", r -> true);
        // The store's services show under their configured names, one under the other; the week's hours open with their row.
        View parking = ShopScreens.waitForText(locator, "Parkplatz");
        // Equal widths of the two service labels stand for their stacked layout in this check.
        assertEquals(parking.getWidth(), ShopScreens.findText(locator, "Backstation").getWidth());
        View hours = locator.findViewById(R.id.opening_times);
        // The hours stay hidden until the times row is tapped, which the click below does.
        assertFalse(hours.isShown());
        locator.findViewById(R.id.times_view).performClick();
        ShopScreens.waitForText(hours, "07:00 - 20:00");
        // Sunday, which has no hours, says that the store is closed.
        ShopScreens.waitForText(hours, screen.getString(R.string.storelocator_closedstore_label));
        // findText finds no "-" in the hours, so the closed day shows its label instead of an
        // empty range.
        assertNull(ShopScreens.findText(hours, "-"));
        // They start with today's, which tell whether the store is open now (07:00 - 20:00, closed on Sundays).
        TextView today = ((ViewGroup) hours).getChildAt(0).findViewById(R.id.day_text);
        // The first child of the hours is today's row, named as DateUtils gives the current
        // weekday.
        assertEquals(DateUtils.getCurrentWeekdayName(), today.getText().toString());
        // Each day's hours stand beside it on its row.
        View todaysHours = ((ViewGroup) hours).getChildAt(0).findViewById(R.id.time_text);
        // Same top and a left edge past the day's right edge mean the hours sit on the day's row,
        // to its right.
        assertEquals(today.getTop(), todaysHours.getTop());
        assertTrue(todaysHours.getLeft() > today.getRight());
        LocalTime now = LocalTime.now();
        // The expected status is worked out from the test clock with the store's hours. isAfter
        // and isBefore are strict, so exactly 07:00 or 20:00 counts as closed. For example, a
        // Monday at 12:00 gives open, a Monday at 06:59 gives closed, and any Sunday gives closed.
        boolean open = LocalDate.now().getDayOfWeek() != DayOfWeek.SUNDAY && now.isAfter(LocalTime.of(7, 0)) && now.isBefore(LocalTime.of(20, 0));
        // findBinding looks up the parent chain from the hours view to the view that holds the
        // StoreLayoutBinding, which owns the status text.
        StoreLayoutBinding details = DataBindingUtil.findBinding(hours);
        assertEquals(screen.getString(open ? R.string.storelocator_openedstore_label : R.string.storelocator_closedstore_label),
                details.storeStatusText.getText().toString());
        ShopScreens.tapText(locator, "0201 1234567");
        Intent dial = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is passed as it stands, space included, inside the tel: URI.
        assertEquals("tel:0201 1234567", dial.getData().toString());

        // The route goes to a maps app, which the phone must have for the button to start it.
        ComponentName maps = new ComponentName("maps.app", "maps.app.Route");
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addCategory(Intent.CATEGORY_DEFAULT);
        route.addDataScheme("http");
        // Robolectric's package manager needs the activity registered before a filter can be added
        // for it. With ACTION_VIEW, the default category and the http scheme, the route intent
        // resolves to it.
        shadowOf(locator.getContext().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(locator.getContext().getPackageManager()).addIntentFilterForActivity(maps, route);
        ShopScreens.tapText(locator, screen.getString(R.string.storelocatordetail_directions_button));
        Intent directions = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The route URI carries the store's coordinates, then the display name, street and town in
        // brackets, and driving as the travel mode.
        assertEquals("http://maps.google.com/maps?daddr=51.4365,7.0042 (" + screen.getString(R.string.store_display_name_DE)
                + ",Rüttenscheider Str. 120, 45130 Essen)&travelmode=driving", directions.getData().toString());
    }

    @Test
    public void theWeeksHoursOpenAgainWhenTheStoreIsOpenedAgainAfterBack() {
        StoreLocatorFragment screen = openLocatorInEssen();
        View locator = screen.requireView();
        ShopScreens.tapText(locator, row(locator, "Rüttenscheider Str. 120"));
        ShopScreens.waitForRequest("/store/4711", r -> true);
        // The presenter's isStoreDetailsShown is the check for the details sheet, since the
        // sheet's views stay in the layout in both states.
        ShopScreens.waitUntil("the store's details", () -> screen.storesPresenter().isStoreDetailsShown());
        View hours = locator.findViewById(R.id.opening_times);
        locator.findViewById(R.id.times_view).performClick();
        ShopScreens.waitUntil("the week's hours", hours::isShown);

        // Back from the open hours returns to the list; the store's row opens its details again.
        screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        ShopScreens.waitUntil("the list", () -> !screen.storesPresenter().isStoreDetailsShown());
        ShopScreens.tapText(locator, row(locator, "Rüttenscheider Str. 120"));
        ShopScreens.waitUntil("the store's details again", () -> screen.storesPresenter().isStoreDetailsShown());
        // hours is the same view looked up before back. It must be collapsed again when the store
        // reopens, and not left open from the earlier visit.
        assertFalse(hours.isShown());
        // One tap on the hours' row opens them.
        locator.findViewById(R.id.times_view).performClick();
        ShopScreens.waitUntil("the week's hours again", hours::isShown);
    }

    @Test
    public void favouriteStoreSavedInTheLocatorIsTheOneTheStoreSettingsShow() {
        View locator = openLocatorInEssen().requireView();
        ShopScreens.tapText(locator, row(locator, "Altendorfer Str. 300"));
        // Until the store's details have come, the sheet's button stands for no store.
        ShopScreens.waitForRequest("/store/4712", r -> true);
        ShopScreens.waitForText(locator, "0201 2345678");
        ShopScreens.tapText(locator, locator.getContext().getString(R.string.storelocatordetail_addfavourite_button));
        // The button's label turns to "remove", which shows the store was saved as favourite.
        ShopScreens.waitForText(locator, locator.getContext().getString(R.string.storelocatordetail_removefavourite_button));

        // The settings screen is built separately in the same process. It can show the favourite
        // only through what the locator stored.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(locator.getContext())).setup().get();
        ShopScreens.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.settingspreferences_favouritestore_label));
        View store = RecipeScreens.waitForFragment(settings, StoreSettingsFragment.class).requireView();
        // The store settings list the favourite by the same chain-and-street text as the locator's
        // row.
        ShopScreens.waitForText(store, row(store, "Altendorfer Str. 300"));
        // The services stand under their heading; without a product there is no stock to tell.
        ShopScreens.waitForText(store, settings.getString(R.string.storelocator_detailservices_label));
        // The invalid-stock label stays absent because the settings screen is opened without a
        // product.
        assertNull(ShopScreens.findText(store, settings.getString(R.string.store_invalidstock_label)));
    }

    @Test
    public void aSignedInCustomersFavouriteStoreIsKeptAtTheAccount() throws Exception {
        // Registering and signing in first makes saving the favourite go to the account instead of
        // staying on the device alone.
        AccountScreens.registerUser("anna@example.com", "geheim123");
        AccountScreens.signIn(RuntimeEnvironment.getApplication(), "anna@example.com", "geheim123");
        View locator = openLocatorInEssen().requireView();
        ShopScreens.tapText(locator, row(locator, "Altendorfer Str. 300"));
        ShopScreens.waitForRequest("/store/4712", r -> true);
        ShopScreens.waitForText(locator, "0201 2345678");

        ShopScreens.tapText(locator, locator.getContext().getString(R.string.storelocatordetail_addfavourite_button));

        // Only a PATCH to /user counts; AccountScreens.body reads the JSON body of that recorded
        // request.
        JsonObject body = AccountScreens.body(ShopScreens.waitForRequest("/user", r -> "PATCH".equals(r.get("method").getAsString())));
        // The first saved store sent must name 4712, the store whose row was tapped.
        assertEquals("4712", body.getAsJsonArray("savedStores").get(0).getAsJsonObject().get("preferredStoreId").getAsString());
        ShopScreens.waitForText(locator, locator.getContext().getString(R.string.storelocatordetail_removefavourite_button));
        // TestBackend.state() is the server's record. The first user's savedStores is an object
        // keyed by store id, so 4712 mapping to true shows the save reached it.
        JsonObject account = TestBackend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(true, account.getAsJsonObject("savedStores").get("4712").getAsBoolean());
    }

    @Test
    public void serviceChosenInTheFilterListsOnlyTheStoresOfferingIt() {
        StoreLocatorFragment screen = openLocatorInEssen();
        View list = screen.requireView();
        // The filter button starts an activity for result from the search activity that hosts the
        // locator.
        ShopScreens.tapText(list, screen.getString(R.string.storelocator_filter_button));

        Activity search = screen.requireActivity();
        // peek leaves the started intent queued, so the get below still finds it.
        ShopScreens.waitUntil("the filter", () -> shadowOf(search).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        // The filter activity is built from the started intent after RecipeScreens.parcelled, so
        // its extras come in the form a real start would deliver.
        CheckboxSubfilterActivity services = Robolectric.buildActivity(CheckboxSubfilterActivity.class,
                RecipeScreens.parcelled(started.intent)).setup().get();
        ShopScreens.tapText(services.getWindow().getDecorView(), "Parkplatz");
        ShopScreens.tapText(services.getWindow().getDecorView(), services.getString(R.string.filters_apply_button));
        // receiveResult hands the filter's result code and parcelled intent back to the search
        // activity, standing in for the return the system would deliver.
        shadowOf(search).receiveResult(started.intent, shadowOf(services).getResultCode(),
                RecipeScreens.parcelled(shadowOf(services).getResultIntent()));

        // The store in the Bochumer Straße has no car park.
        ShopScreens.waitUntil("the stores with a car park", () -> ShopScreens.findText(list, row(list, "Altendorfer Str. 300")) != null
                && ShopScreens.findText(list, row(list, "Bochumer Str. 45")) == null);
    }
}
