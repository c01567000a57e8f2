/*
 * Builds a Retrofit client against the base URL that AppBuildConfig reports once its instance is
 * cleared, then checks the store list call and how StoreListResponseEntity hands its timestamp to
 * each store. startBackend runs before each test, so the client and the TestBackend state are
 * rebuilt every time. The second test needs neither and parses JSON with plain Gson.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreListResponseEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The shop's REST services as the app declares them, resolved against BASE_URL of the environment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteServicesTest {

    private Retrofit retrofit;

    @Before
    public void startBackend() {
        TestBackend.start();
        TestBackend.reset();
        AppBuildConfig.setInstance(null);
        // The RxJava2 adapter lets the data source return Rx types, read synchronously here with
        // blockingGet, and the Gson converter turns the body into StoreListResponseEntity.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppBuildConfig.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Test
    public void storesAroundAPlaceCarryTheResponseTimestamp() {
        StoreListResponseEntity response = retrofit.create(StoreListDataSource.class)
                .retrieveStoreList(51.4365, 7.0042, null, "50").blockingGet();

        // applyTimestampToStores copies the response timestamp onto its stores, which the
        // assertions check on the first entry.
        List<StoreEntity> stores = response.applyTimestampToStores();
        assertFalse(stores.isEmpty());
        assertEquals("4711", stores.get(0).getId());
        assertEquals(response.getTimestamp(), stores.get(0).getTimestamp());
        assertNotNull(stores.get(0).getGeoPoint());
    }

    @Test
    public void aStoreListWithoutStoresHasNoStores() {
        // With no stores field in the JSON, applyTimestampToStores returns null rather than an
        // empty list.
        assertNull(new Gson().fromJson("{\"timestamp\":\"1735689600000\"}", StoreListResponseEntity.class).applyTimestampToStores());
    }
}
