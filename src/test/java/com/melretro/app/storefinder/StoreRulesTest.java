/*
 * Checks StoreRepository.parseStores on a fixed JSON answer with two stores, and then
 * StoreLocationController's feature filter on the parsed stores. Both run without any screen or
 * backend.
 */
package com.melretro.app.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.JsonParser;
import com.melretro.app.storefinder.clean.presentation.StoreLocationController;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItem;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreRulesTest {

    /**
     * Store 1 uses displayName and has an address, one open and one closed weekday, and an unknown
     * feature key. Store 2 uses name, brings its own formattedDistance, and has no address or
     * hours.
     */
    private static final String STORES = "{\"stores\":["
            + "{\"id\":\"1\",\"displayName\":\"Nord\",\"geoPoint\":{\"latitude\":51.0,\"longitude\":7.0},"
            + "\"address\":{\"line1\":\"A-Str. 1\",\"postalCode\":\"45000\",\"town\":\"Essen\"},"
            + "\"openingHours\":{\"weekDayOpeningList\":["
            + "{\"weekDay\":\"Mo.\",\"closed\":false,\"openingTime\":{\"formattedHour\":\"07:00\"},\"closingTime\":{\"formattedHour\":\"20:00\"}},"
            + "{\"weekDay\":\"So.\",\"closed\":true}]},"
            + "\"features\":{\"entry\":[{\"key\":\"parking\"},{\"key\":\"ecash\"},{\"key\":\"unknown\"}]}},"
            + "{\"id\":\"2\",\"name\":\"Süd\",\"formattedDistance\":\"3,0 km\",\"geoPoint\":{\"latitude\":51.1,\"longitude\":7.0},"
            + "\"features\":{\"entry\":[{\"key\":\"chargingstation\"},{\"key\":\"parking\"}]}}]}";

    @Test
    public void storeDataGivesAddressHoursFeaturesAndDistance() {
        // Store 1 has no formattedDistance, so one is computed from the position passed in. 0.1°
        // of longitude at latitude 51 is about 111.3 km × cos 51° × 0.1 ≈ 7.0 km, printed with one
        // decimal in the default locale.
        List<Store> stores = StoreRepository.parseStores(JsonParser.parseString(STORES), 51.0, 7.1);
        Store north = stores.get(0);
        assertEquals("Nord", north.getName());
        assertEquals("Essen", north.getCity());
        assertEquals("07:00 - 20:00", north.getOpeningHours().get(0).getTime());
        // A closed day keeps its entry but has no time.
        assertNull(north.getOpeningHours().get(1).getTime());
        // Known feature keys become filters in their given order, and the key "unknown" is
        // dropped.
        assertEquals(Arrays.asList(FilterItem.PARKING, FilterItem.CARD_PAYMENT), north.getFilters());
        assertEquals(String.format(java.util.Locale.getDefault(), "%.1f km", 7.0), north.getDistance());
        assertEquals("Süd", stores.get(1).getName());
        // A distance sent with the store is used as it is.
        assertEquals("3,0 km", stores.get(1).getDistance());
    }

    @Test
    public void filtersKeepTheStoresOfferingAllOfThem() {
        List<Store> stores = StoreRepository.parseStores(JsonParser.parseString(STORES), 51.0, 7.0);
        // The controller is built with three nulls, and setFilters and applyFilters run without
        // them.
        StoreLocationController controller = new StoreLocationController(null, null, null);

        controller.setFilters(Collections.singletonList(FilterItem.PARKING));
        // Filtering keeps only the stores that offer every chosen filter. Both stores have
        // parking, but only store 2 also has the charging station.
        assertEquals(2, controller.applyFilters(stores).size());
        controller.setFilters(Arrays.asList(FilterItem.PARKING, FilterItem.E_CHARGING));
        assertEquals(Collections.singletonList(stores.get(1)), controller.applyFilters(stores));
    }
}
