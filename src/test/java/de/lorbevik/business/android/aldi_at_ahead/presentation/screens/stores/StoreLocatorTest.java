package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SpecialWeekDayEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StoreWeekDayEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.WeekDayModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StoreStockModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StoreStockViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store.FilterViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store.MarkerStoreViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store.StoreListViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store.StoreScreenViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.MarkerStoreViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreScreenViewModel;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A store link opens the store search, whose place lookup opens the store locator at that
 * place, which lists the stores around it (each row shows the chain, the street and whether it is
 * open); around a place with no store the no-stores sheet opens. A store's marker on the map and
 * its list row carry the same number.
 *
 * The place lookup goes through the Places stand-in, which asks android.location.Geocoder; under
 * Robolectric that has no answer, so the tests hand the search the place it would have found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StoreLocatorTest extends ShopScreenTest {

    private static final LocationViewModel ESSEN = new LocationViewModel(7.0116, 51.4556, "Essen");
    private static final LocationViewModel MUNICH = new LocationViewModel(11.5755, 48.1374, "München");

    @Test
    public void storeLinkListsTheStoresAroundThePlace() {
        View list = openLocatorInEssen().requireView().findViewById(R.id.stores_list);
        // Beside its hours each row says whether the store is open now.
        String open = list.getContext().getString(R.string.storelocator_openedstore_label);
        String closed = list.getContext().getString(R.string.storelocator_closedstore_label);
        assertTrue(ShopScreens.findText(list, open) != null || ShopScreens.findText(list, closed) != null);
    }

    @Test
    public void aPlaceWithNoStoreAroundOpensTheNoStoresSheet() {
        View screen = openLocatorAt(MUNICH, "48.1374").requireView();

        TextView text = screen.findViewById(R.id.no_stores_found_text);
        View sheet = text;
        while (!(sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            sheet = (View) sheet.getParent();
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        ShopScreens.waitUntil("the no-stores sheet", () -> behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(screen.getContext().getString(R.string.storelocator_noresultsdescription_label), text.getText().toString());
    }

    /** Stores that arrive farthest first: the map's marker and the list's row of a store show the same number. */
    @Test
    public void aStoresMarkerAndListRowShowTheSameNumber() {
        StoreScreenViewModel screen = new StoreScreenViewMapper(new MarkerStoreViewMapper(),
                new StoreListViewMapper(new StoreMapper(new StoreWeekDayEntityMapper(), new SpecialWeekDayEntityMapper(),
                        new StockModelMapper()), new StoreStockViewMapper()), new FilterViewMapper())
                .map(new ArrayList<>(Arrays.asList(store("4712", "3.2 km"), store("4711", "1.5 km"))));

        assertEquals("4711", screen.getStores().get(0).getId());
        for (StoreItemViewModel row : screen.getStores()) {
            for (MarkerStoreViewModel marker : screen.getMarkers()) {
                if (marker.getId().equals(row.getId())) {
                    assertEquals(row.getId(), row.getListPosition(), marker.getListPosition());
                }
            }
        }
    }

    private static StoreModel store(String id, String distance) {
        return new StoreModel("", id, "Filiale " + id, "Essen", distance,
                Collections.singletonList(new WeekDayModel(null, "", null, "", "MONDAY", false, "Montag")),
                51.45, 7.01, "", Collections.emptyList(), Collections.emptyList(), "DE", "", false, false, "",
                "", StoreStockModel.Companion.getEmpty(), false, id, null);
    }

    /** The store locator in Essen, once it lists the stores there. */
    static StoreLocatorFragment openLocatorInEssen() {
        StoreLocatorFragment locator = openLocatorAt(ESSEN, "51.4556");
        ShopScreens.waitForText(locator.requireView(), row(locator.requireView(), "Rüttenscheider Str. 120"));
        return locator;
    }

    /** The store link, then what the search does once its place lookup has found the place. */
    private static StoreLocatorFragment openLocatorAt(LocationViewModel place, String latitude) {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/filialen.html?storeId=" + Uri.encode(place.getName()));
        SearchActivity search = RecipeScreens.started(main, SearchActivity.class);
        search.showResults(place, place.getName());

        StoreLocatorFragment locator = RecipeScreens.waitForFragment(search, StoreLocatorFragment.class);
        assertEquals(latitude, query(ShopScreens.waitForRequest("/store", r -> true), "latitude"));
        return locator;
    }

    /** A list row names the store by its chain and street. */
    static String row(View view, String street) {
        return view.getContext().getString(R.string.storelocator_address_format,
                view.getContext().getString(R.string.store_display_name_DE), street);
    }
}
