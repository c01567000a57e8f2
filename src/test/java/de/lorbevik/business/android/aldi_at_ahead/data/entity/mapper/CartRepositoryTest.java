/*
 * Wires CartManager by hand to a CartDataSource from the TestBackend Retrofit, a CartPreferences
 * that holds the cart guid, AuthPreferences with a pass-through cipher, and the cart mappers. Each
 * test starts from TestBackend.reset(), drives the manager through blocking calls and then reads
 * the guid back from the same CartPreferences to see whether a cart was kept or replaced.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.AuthPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.utils.SharedPreferencesStorage;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/**
 * The basket's cart repository (data/utils/CartManager) against the backend stand-in: a guest cart is
 * created once and remembered by guid, added units are counted, a cart the server no longer knows is
 * replaced. In this package because CartEntryDataMapper's constructor is package-private.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartRepositoryTest {

    /**
     * Kept as a field so the tests can read and set the guid that CartManager stores.
     */
    private CartPreferences cartIds;
    private CartManager carts;

    @Before
    public void setUp() {
        TestBackend.reset();
        Retrofit retrofit = TestBackend.retrofit();
        SharedPreferencesStorage storage = new SharedPreferencesStorage(RuntimeEnvironment.getApplication()
                .getSharedPreferences("cart-test", Context.MODE_PRIVATE));
        // Identity cipher, so auth values are stored exactly as given.
        StringCipher plain = new StringCipher() {
            @Override public String encrypt(String text) { return text; }
            @Override public String decrypt(String text) { return text; }
        };
        cartIds = new CartPreferences(storage);
        // PriceMapper is shared by the entry mapper and the cart mapper, while each
        // DepositInformationMapper is a separate instance.
        PriceMapper prices = new PriceMapper(new DepositInformationMapper());
        CartEntryDataMapper entries = new CartEntryDataMapper(prices, new StockDataMapper(),
                new ProductPriceDataMapper(new DepositInformationMapper()));
        carts = new CartManager(retrofit.create(CartDataSource.class), cartIds, new AuthPreferences(storage, plain),
                new RefreshManager(), new CartDataMapper(entries, prices), new CartEntryListDataMapper(entries));
    }

    @Test
    public void aGuestCartIsCreatedOnceAndCountsTheAddedUnits() {
        // The first getCart leaves a non-empty guid in cartIds.
        carts.getCart().blockingGet();
        String guid = cartIds.getValue();
        assertFalse(guid.isEmpty());

        // Adds two units of product 1001; the later checks read a count of 2 and an unchanged
        // guid, so the existing cart was reused.
        carts.checkCartItems("1001", Collections.emptyList(), 2, false, null, false).blockingGet();

        assertEquals(2, carts.getCart().blockingGet().getCount());
        assertEquals(guid, cartIds.getValue());
        // The first emission of observeCartCount already carries the new count of 2.
        assertEquals(Integer.valueOf(2), carts.observeCartCount().blockingFirst());
    }

    @Test
    public void aCartTheServerNoLongerKnowsIsReplacedByANewOne() {
        // A guid the server has no cart for, which getCart must drop in favour of a fresh one.
        cartIds.setValue("unknown-cart");

        carts.getCart().blockingGet();

        assertFalse(cartIds.getValue().isEmpty());
        assertNotEquals("unknown-cart", cartIds.getValue());
    }
}
