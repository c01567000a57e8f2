/*
 * Checks StoreRepositoryImpl's stock-aware store search, its cached store list and its details
 * lookup, and then StoreMapper on its own. setUp builds a new repository with a new
 * StoreDetailsCache instance for each test. The two search tests query the same location for an
 * in-stock product and a sold-out product and check that each store's stock status agrees with its
 * service list. The last test maps two stores with one mapper to check that fields missing from
 * the second store come out empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.store.StoreDetailsCache;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SpecialWeekDayEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StoreWeekDayEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StoreStockModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** Store search with a product's stock, the store cache and store details, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreRepositoryImplTest {

    private StoreRepositoryImpl repository;

    @Before
    public void setUp() {
        Retrofit retrofit = TestBackend.retrofit();
        // Both the search and the details data sources are created from the same TestBackend
        // Retrofit client.
        repository = new StoreRepositoryImpl(retrofit.create(StoreListDataSource.class),
                new StoreMapper(new StoreWeekDayEntityMapper(), new SpecialWeekDayEntityMapper(), new StockModelMapper()),
                new StoreDetailsCache(), retrofit.create(StoreDetailsDataSource.class),
                retrofit.create(StoreListStockCheckDataSource.class));
    }

    @Test
    public void storesSellingTheProductListInStockFirstAndStayCached() {
        List<StoreModel> stores = repository.searchStores(new RetrieveStockCheckStoreListParameter(51.4365, 7.0042, "1001", "50"))
                .blockingGet();

        assertFalse(stores.isEmpty());
        boolean anyOnSale = false;
        for (StoreModel store : stores) {
            boolean onSale = store.getStoreStockModel().getStockLevelStatus() == StoreStockModel.StockLevelStatus.ON_SALE;
            anyOnSale |= onSale;
            // A store counts as on sale exactly when its services contain InStock, and the reverse
            // holds too; the store id is the failure message, so a failure names the store.
            assertEquals(store.getId(), onSale, store.getServices().contains("InStock"));
            if (onSale) {
                // For an on-sale store, InStock must also be the first service listed.
                assertEquals("InStock", store.getServices().get(0));
            }
        }
        assertTrue(anyOnSale);
        // getAllStores takes no query, and its size must match the search just run, which ties it
        // to the stores that search produced.
        assertEquals(stores.size(), repository.getAllStores().blockingGet().size());
        // The details looked up by the first store's id must carry the same name as that store has
        // in the search result.
        assertEquals(stores.get(0).getName(), repository.getStoreDetails(stores.get(0).getId()).blockingGet().getName());
    }

    @Test
    public void aSoldOutProductIsInStockNowhere() {
        List<StoreModel> stores = repository.searchStores(new RetrieveStockCheckStoreListParameter(51.4365, 7.0042, "1005", "50"))
                .blockingGet();

        assertFalse(stores.isEmpty());
        for (StoreModel store : stores) {
            // Unlike the first search, no store may report ON_SALE, and the services must carry no
            // InStock entry at all.
            assertEquals(StoreStockModel.StockLevelStatus.OUT_OF_STOCK, store.getStoreStockModel().getStockLevelStatus());
            assertFalse(store.getServices().contains("InStock"));
        }
    }

    @Test
    public void aStoreWithoutAddressOrGeoPointShowsNothingOfTheStoreMappedBeforeIt() {
        // One mapper instance maps both entities, so any value it kept from the first store would
        // show up on the second.
        StoreMapper mapper = new StoreMapper(new StoreWeekDayEntityMapper(), new SpecialWeekDayEntityMapper(), new StockModelMapper());
        mapper.mapItem(new Gson().fromJson("{\"id\":\"1\",\"blockingReason\":\"\",\"geoPoint\":{\"latitude\":51.0,\"longitude\":7.0},"
                + "\"address\":{\"formattedAddress\":\"A-Str. 1, Essen\",\"phone\":\"0201 1\",\"country\":{\"isocode\":\"DE\"}}}", StoreEntity.class));

        // This entity has only an id and an empty blocking reason, with no address, phone, country
        // or geo point.
        StoreModel next = mapper.mapItem(new Gson().fromJson("{\"id\":\"2\",\"blockingReason\":\"\"}", StoreEntity.class));

        assertEquals("", next.getAddress());
        assertEquals("", next.getPhoneNumber());
        assertEquals("", next.getIsocode());
        // A delta of 0.0 makes this an exact comparison with zero.
        assertEquals(0.0, next.getLatitude(), 0.0);
    }
}
