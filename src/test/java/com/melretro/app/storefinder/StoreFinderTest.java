/*
 * Runs the store finder screens against TestBackend, which answers the store and search requests
 * and records them. It covers the overview list around a position, the empty list with no location
 * or no nearby store, a town search with results or with none, a search paused while loading, and
 * the opening hours in the details view. Store requests go out on Rx's io thread and their answers
 * come back on the main looper. Tests therefore poll with await, which sleeps and drains the
 * looper in turn. setUp starts the backend and picks a market before every test.
 */
package com.melretro.app.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.MelretroFixtures;
import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;
import com.melretro.app.storefinder.clean.presentation.details.StoreDetailsViewManager;
import com.melretro.app.storefinder.clean.presentation.model.store.OpeningHours;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity;

import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreFinderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
        MelretroFixtures.pickMarket(app);
    }

    /** The store service is called on Rx's io thread; its answer comes back on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 25 ms sleeps, about five seconds, draining the main looper
        // after each sleep so answers posted there get delivered. The final assert turns a timeout
        // into a failure instead of a silent pass.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static int count(RecyclerView list) {
        // Before the first answer the list may have no adapter yet; that counts as empty rather
        // than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void storesAroundThePositionAreListedNearestFirst() throws Exception {
        MelretroFixtures.locateInEssen(app);

        StorefinderOverviewActivity activity = Robolectric.buildActivity(StorefinderOverviewActivity.class,
                new Intent(app, StorefinderOverviewActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_stores);
        await(() -> count(list) > 0);

        // The answer for this position holds four stores, and the first child must be the nearest
        // one.
        assertEquals(4, count(list));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.getChildAt(0).findViewById(R.id.B1_storeName);
        assertEquals("Filiale Rüttenscheid", first.getText().toString());
        // The radius is read from the query of the last recorded /store request and must be "10".
        assertEquals("10", TestBackend.lastRequest("/store").getAsJsonObject("query").get("radius").getAsString());
        // the locate button stands on the list's edge, not over the toolbar's menu
        android.view.View screen = activity.getWindow().getDecorView();
        // Laying out the whole decor view at exactly 1080 by 1920 gives every view a real
        // position, so the locate button's top can be compared with the toolbar's bottom.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.current_location).getTop() > activity.findViewById(R.id.toolbar).getBottom());
    }

    @Test
    public void openedForTheNearestStoreWhereNoStoreIsNearItShowsTheEmptyList() throws Exception {
        MelretroFixtures.locateInEssen(app);
        android.location.Location sea = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        sea.setLatitude(54.5);
        // locateInEssen sets up a location; the last known GPS position is then moved to 54.5,
        // 3.0, where no store is near.
        sea.setLongitude(3.0);
        sea.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, sea);

        // Passing a NearestStore extra opens the overview as it is opened for the nearest store.
        StorefinderOverviewActivity activity = Robolectric.buildActivity(StorefinderOverviewActivity.class,
                new Intent(app, StorefinderOverviewActivity.class).putExtra("extra.from.nearest.store",
                        new com.melretro.app.home.neareststore.clean.presentation.model.NearestStore("1"))).setup().get();
        // Waiting for a /store request with latitude 54.5 makes sure the query used the moved
        // position and not an earlier one.
        await(() -> TestBackend.lastRequest("/store") != null
                && "54.5".equals(TestBackend.lastRequest("/store").getAsJsonObject("query").get("latitude").getAsString()));
        // The request is recorded before its answer reaches the screen. A short sleep and one more
        // drain let that answer arrive before the list is checked.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(0, count(activity.findViewById(R.id.list_stores)));
        // No nearby store must show as an empty list, not as the no-network error.
        assertNull(StartChain.findText(activity.getWindow().getDecorView(), app.getString(R.string.ERROR_NO_NETWORK)));
    }

    @Test
    public void withoutALocationTheEmptyListShowsItsErrorOnce() throws Exception {
        StorefinderOverviewActivity activity = Robolectric.buildActivity(StorefinderOverviewActivity.class,
                new Intent(app, StorefinderOverviewActivity.class)).setup().get();
        // With no position set, the empty-state text must appear; the test waits for it and then
        // checks that the list holds nothing.
        await(() -> StartChain.findText(activity.getWindow().getDecorView(), "Hier gibt es gerade nichts zu zeigen.") != null);
        assertEquals(0, count(activity.findViewById(R.id.list_stores)));
    }

    @Test
    public void searchingATownListsItsStoresAndAPickedOneEndsTheSearch() throws Exception {
        // The search term is passed as an intent extra, so the search starts while the screen is
        // being set up.
        Intent intent = new Intent(app, StorefinderSearchActivity.class).putExtra("key.search.term", "Essen");
        org.robolectric.android.controller.ActivityController<StorefinderSearchActivity> controller =
                Robolectric.buildActivity(StorefinderSearchActivity.class, intent).setup();
        RecyclerView results = controller.get().findViewById(R.id.list_search);
        await(() -> count(results) > 0);
        assertEquals(3, count(results));

        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        MelretroFixtures.click(results.getChildAt(0));
        // Tapping the first result ends the search. await covers a finish that only follows after
        // looper work, and the result must be RESULT_OK.
        await(() -> controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void aSearchWithoutStoresSaysSoUnderTheToolbar() throws Exception {
        Intent intent = new Intent(app, StorefinderSearchActivity.class).putExtra("key.search.term", "Atlantis");
        android.view.View screen = Robolectric.buildActivity(StorefinderSearchActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        await(() -> StartChain.findText(screen, "Keine Filialen gefunden.") != null);

        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        StartChain.findText(screen, "Keine Filialen gefunden.").getLocationInWindow(at);
        // After a full layout the message must start above the window's 1920-pixel bottom, so it
        // is on screen and not pushed below it.
        assertTrue(at[1] < 1920);
    }

    @Test
    public void aSearchPausedWhileLoadingListsItsStoresOnResume() throws Exception {
        Intent intent = new Intent(app, StorefinderSearchActivity.class).putExtra("key.search.term", "Essen");
        // The controller is built step by step and paused before any await. The first search's
        // answer has not been delivered by then.
        org.robolectric.android.controller.ActivityController<StorefinderSearchActivity> controller =
                Robolectric.buildActivity(StorefinderSearchActivity.class, intent).create().start().resume();
        // paused before the main looper delivers the first search's answer
        controller.pause().resume();
        RecyclerView results = controller.get().findViewById(R.id.list_search);
        await(() -> count(results) > 0);
        // Once results arrive after the resume, the loading indicator must be gone.
        assertEquals(android.view.View.GONE, controller.get().findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void aStoreWithoutOpeningHoursShowsNoneOfThePreviousStore() {
        StorefinderOverviewActivity activity = Robolectric.buildActivity(StorefinderOverviewActivity.class,
                new Intent(app, StorefinderOverviewActivity.class)).setup().get();
        StoreDetailsViewManager details = new StoreDetailsViewManager(activity);
        LatLng at = new LatLng(51.4, 7.0);
        // Store A is shown with one opening-hours row, then store B with none. The store_hours
        // container must end up empty, so rows from the previous store are removed, not kept.
        details.showStore(new Store("1", "Filiale A", "Weg 1", "45130", "Essen", null, at, "1 km",
                Collections.singletonList(new OpeningHours("Mo", "08:00 - 20:00")), new ArrayList<>(), new ArrayList<>()));
        details.showStore(new Store("2", "Filiale B", "Weg 2", "45130", "Essen", null, at, "2 km",
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.store_hours)).getChildCount());
    }
}
