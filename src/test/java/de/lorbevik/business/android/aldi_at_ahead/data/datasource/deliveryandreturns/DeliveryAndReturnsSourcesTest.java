/*
 * Reads the bundled delivery and returns default with a Gson that parses DeliveryQualifierList
 * through DeliveryAndReturnsProductsEntityTypeAdapter. That value then passes through the file
 * cache and the memory cache, with checks that its fields survive each step. The second test feeds
 * the adapter a hand-written object to show which entries it keeps. Both tests build the same
 * Gson, because without the registration Gson would parse the qualifier list by its default
 * reflection instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturns;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryQualifierList;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.typeadapters.DeliveryAndReturnsProductsEntityTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Delivery and returns texts: the bundled default (delivery options keyed by qualifier), the copy
 * cached in filesDir and the in-memory cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeliveryAndReturnsSourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bundledDefaultSurvivesTheFileAndMemoryCaches() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DeliveryQualifierList.class, new DeliveryAndReturnsProductsEntityTypeAdapter())
                .create();
        DeliveryAndReturns bundled = new AssetDeliveryAndReturnsDataSource(context.getAssets(), gson)
                .getDeliveryAndReturns(null).blockingGet();
        // The bundled default must yield three delivery options with parcel first.
        assertEquals(3, bundled.getProductDeliveryAndReturnsEntities().getDelivery().size());
        assertEquals("parcel", bundled.getProductDeliveryAndReturnsEntities().getDelivery().get(0).getDeliveryQualifierIdentifier());

        FileDeliveryAndReturnsDataSource file = new FileDeliveryAndReturnsDataSource(context.getFilesDir());
        file.cacheDeliveryAndReturns(bundled);
        DeliveryAndReturns cached = file.getDeliveryAndReturns(null).blockingGet();
        assertEquals(bundled.getLastModifiedTimestamp(), cached.getLastModifiedTimestamp());
        // The formatted price survives the file round trip as text, currency sign included.
        assertEquals("4,95 €", cached.getProductDeliveryAndReturnsEntities().getDelivery().get(0).getPriceFormattedValue());
        assertEquals(bundled.getDropshipDeliveryAndReturnsEntity().getPlannearyDescription(),
                cached.getDropshipDeliveryAndReturnsEntity().getPlannearyDescription());

        CacheDeliveryAndReturnsDataSource memory = new CacheDeliveryAndReturnsDataSource();
        // An empty memory cache errors instead of emitting, so a value has to be cached before it
        // can be read.
        memory.getDeliveryAndReturns(null).test().assertError(Throwable.class);
        memory.cacheDeliveryAndReturns(cached);
        // assertValue compares by equals; here the cached instance itself is expected back.
        memory.getDeliveryAndReturns(null).test().assertValue(cached);
    }

    @Test
    public void qualifiersWithoutIdentifierAreDropped() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DeliveryQualifierList.class, new DeliveryAndReturnsProductsEntityTypeAdapter())
                .create();

        // Three entries: parcel has an identifier and is kept, note is a plain string and broken
        // is an object without delivery_qualifier_identifier, so both of those are dropped and one
        // item remains.
        DeliveryQualifierList list = gson.fromJson("{\"parcel\":{\"delivery_qualifier_identifier\":\"parcel\"},"
                + "\"note\":\"text\",\"broken\":{\"delivery_qualifier_title\":\"x\"}}", DeliveryQualifierList.class);

        assertEquals(1, list.getDelivery().size());
        assertEquals("parcel", list.getDelivery().get(0).getDeliveryQualifierIdentifier());
    }
}
