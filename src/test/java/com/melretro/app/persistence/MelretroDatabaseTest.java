/*
 * Round-trip tests for MelretroDatabase, which holds two DaoSessions, one for offers and reminders
 * and one for shopping lists. Rows are written through one instance and read back through a second
 * instance on the same app context. This checks that field values, nulls, child rows per product
 * and sort order survive the trip. The last test calls onUpgrade from 8 to 9 directly and expects
 * products dropped but reminders and shopping list items kept. Each test closes its database in
 * close().
 */
package com.melretro.app.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melretro.app.persistence.v9.ShoppingList;
import com.melretro.app.persistence.v9.ShoppingListItem;
import com.melretro.app.persistence.v9.ShoppingListItemDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MelretroDatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so each test opens its own database, and close()
     * releases it.
     */
    private final MelretroDatabase database = new MelretroDatabase(app);

    @After
    public void close() {
        database.close();
    }

    private Product insertProduct(String productId) {
        // The null id lets the DAO assign one on insert, and the entity then carries it, so
        // callers can use getId(). The two dates are 1_700_000_000_000 ms and 86_400_000 ms, one
        // day, later. The later one is read back as the offer date in the test below.
        Product product = new Product(null, productId, "cms", "1 kg", "1 kg = 2,00 €", "2,49 €", "1,99 €", 1.99,
                "<p>Text</p>", "Titel " + productId, "https://example.org/" + productId, "Frische", "Angebote",
                true, false, null, null, new Date(1_700_000_000_000L), new Date(1_700_086_400_000L));
        database.getDaoSession().getProductDBDao().insert(product);
        return product;
    }

    @Test
    public void productRowReadsBackWithItsImagesAndRegionsOnly() {
        Product first = insertProduct("A1");
        Product second = insertProduct("B2");
        DaoSession session = database.getDaoSession();
        // The images of the first product are inserted around one of the second's, so the
        // read-back must filter by product id and keep insertion order.
        session.getImageUrlDBDao().insert(new ImageUrl(null, first.getId(), "https://example.org/a1.png"));
        session.getImageUrlDBDao().insert(new ImageUrl(null, second.getId(), "https://example.org/b2.png"));
        session.getImageUrlDBDao().insert(new ImageUrl(null, first.getId(), "https://example.org/a1-2.png"));
        session.getRegionalAvailabilityDBDao().insert(new RegionalAvailability(null, second.getId(), "S"));

        // A second instance reads from storage, not from whatever the first session kept in
        // memory.
        MelretroDatabase reopened = new MelretroDatabase(app);
        Product read = reopened.getDaoSession().getProductDBDao().load(first.getId());
        assertEquals("A1", read.getProductId());
        assertEquals("2,49 €", read.getOldPrice());
        assertEquals(1.99, read.getPriceAsDouble(), 0);
        assertTrue(read.getRegionalAvailable());
        assertFalse(read.getShowAnnotation());
        // A null Boolean comes back as null, not false.
        assertNull(read.getHasVideo());
        assertEquals(new Date(1_700_086_400_000L), read.getProductOfferDate());
        // The first product has a1.png and a1-2.png, so it gets two URLs, and a1-2.png is second.
        // b2.png belongs to the other product and is excluded.
        assertEquals(2, read.getImageUrls().size());
        assertEquals("https://example.org/a1-2.png", read.getImageUrls().get(1).getUrl());
        // The only regional row, "S", belongs to the second product, so the first has none.
        assertTrue(read.getRegionalAvailabilities().isEmpty());
        reopened.close();
        // the query built for the first product answers for the second one with its own id
        assertEquals("https://example.org/b2.png", session.getImageUrlDBDao().findByProductId(second.getId()).get(0).getUrl());
        assertEquals("S", session.getRegionalAvailabilityDBDao().findByProductId(second.getId()).get(0).getAvailability());
    }

    @Test
    public void shoppingListItemsKeepTheirFieldsAndSortByOrder() {
        // Shopping lists live in the separate v9 DaoSession of the same database object.
        com.melretro.app.persistence.v9.DaoSession session = database.getShoppingListSession();
        // insert returns the new row id, which the items below use as their list id.
        long list = session.getShoppingListDao().insert(new ShoppingList(null, "default"));
        ShoppingListItemDao items = session.getShoppingListItemDao();
        // Brot has order 2 and quantity 1, while Milch below has order 1 and quantity 3. Sorting
        // by Order therefore puts Milch first, even though Brot was inserted earlier.
        items.insert(new ShoppingListItem(null, list, null, "Brot", null, "DE", 2, 1, false, null, 1.2, null, null, null, null));
        items.insert(new ShoppingListItem(null, list, "A1", "Milch", "1 l", "AT", 1, 3, true, "1 l", 0.99, "1 l = 0,99 €", true, "0,99 €", "1,19 €"));
        MelretroDatabase reopened = new MelretroDatabase(app);
        List<ShoppingListItem> read = reopened.getShoppingListSession().getShoppingListItemDao().queryBuilder().orderAsc(ShoppingListItemDao.Properties.Order).list();
        assertEquals(Arrays.asList("Milch", "Brot"), Arrays.asList(read.get(0).getTitle(), read.get(1).getTitle()));
        ShoppingListItem milk = read.get(0);
        assertEquals(list, milk.getShoppingListId());
        assertEquals(Integer.valueOf(3), milk.getQuantity());
        assertTrue(milk.isDone());
        assertTrue(milk.isDisplayAsterix());
        assertEquals("1,19 €", milk.getFormattedFormerPrice());
        // An item typed in by hand has no product id, and the null survives the round trip.
        assertNull(read.get(1).getProductId());
        assertFalse(read.get(1).isDone());
        reopened.close();
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsRemindersAndStartsOffersAnew() {
        insertProduct("A1");
        database.getDaoSession().getReminderDBDao().insert(new Reminder(null, "A1", Reminder.TYPE_LOCAL, null, new Date(), false));
        database.getShoppingListSession().getShoppingListItemDao().insert(
                new ShoppingListItem(null, 1, "A1", "Milch", null, "DE", 1, 1, false, null, 0.99, null, null, null, null));

        // The upgrade is invoked directly with the old and new version numbers on the writable
        // database, so no real schema change is needed to reach it.
        database.onUpgrade(database.getWritableDatabase(), 8, 9);

        // Offer rows are cleared, while the reminder and the shopping list item survive the
        // upgrade.
        assertEquals(0, database.getDaoSession().getProductDBDao().count());
        assertEquals(1, database.getDaoSession().getReminderDBDao().count());
        assertEquals(1, database.getShoppingListSession().getShoppingListItemDao().count());
    }
}
