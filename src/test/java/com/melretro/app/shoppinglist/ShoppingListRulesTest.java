/*
 * Checks shopping-list rules on a ShoppingListRepository backed by a real MelretroDatabase under
 * Robolectric: merging a re-added offer, the text built for sharing, and the order of the sections
 * ShoppingListMapper makes. setUp picks a market and stores two products through MelretroFixtures
 * before the database is opened. That way addProduct can resolve them by number. Each test works
 * on that one repository, and close releases the database after it.
 */
package com.melretro.app.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.melretro.app.MelretroFixtures;
import com.melretro.app.market.MarketManager;
import com.melretro.app.persistence.MelretroDatabase;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import de.lorbevik.business.android.aldi_de.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShoppingListRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MelretroDatabase database;
    private ShoppingListRepository repository;

    @Before
    public void setUp() {
        MelretroFixtures.pickMarket(app);
        MelretroFixtures.product(app, "1001", "Erdbeeren", 1.99, new Date());
        MelretroFixtures.product(app, "1002", "Spargel", 3.49, new Date());
        database = new MelretroDatabase(app);
        // One MarketManager over the private "melretro" preferences is handed to both the product
        // repository and the shopping-list repository, so both work with the same market state.
        MarketManager market = new MarketManager(app, app.getSharedPreferences("melretro", Context.MODE_PRIVATE));
        repository = new ShoppingListRepository(app, database, new ProductRepository(database, market), market);
    }

    @After
    public void close() {
        database.close();
    }

    /**
     * Saves a typed-in item that has no product behind it: market "DE", quantity 1 and the given
     * price. It is stored at once, so getItems and the share text include it.
     */
    private ShoppingListItem custom(String name, double price) {
        ShoppingListItem item = new ShoppingListItem();
        item.setName(name);
        item.setMarket("DE");
        item.setQuantity(1);
        item.setPrice(price);
        repository.save(item);
        return item;
    }

    @Test
    public void anOfferAddedAgainRaisesTheQuantityAndOpensTheItemAgain() {
        ShoppingListItem first = repository.addProduct(MelretroFixtures.modelProduct(app, "1001"));
        repository.setDone(first, true);
        // Adding the same product again after it was checked off must not create a second row; the
        // test expects one item with quantity 2 and done cleared.
        repository.addProduct(MelretroFixtures.modelProduct(app, "1001"));

        List<ShoppingListItem> items = repository.getItems();
        assertEquals(1, items.size());
        assertEquals(Integer.valueOf(2), items.get(0).getQuantity());
        assertFalse(items.get(0).isDone());
    }

    @Test
    public void sharedTextLeavesDoneItemsOutWhenOnlyOpenOnesAreShared() {
        ShoppingListItem strawberries = repository.addProduct(MelretroFixtures.modelProduct(app, "1001"));
        custom("Brot", 1.2);
        repository.setDone(strawberries, true);

        // With false both items are listed, the open Brot first. Its price has a no-break space
        // before the euro sign, while the done Erdbeeren line carries "(500 g)" and no price. With
        // true the done item is left out.
        assertEquals("1 x Brot 1,20\u00a0€\n1 x Erdbeeren (500 g)", repository.createShareContent(app, false).getText());
        assertEquals("1 x Brot 1,20\u00a0€", repository.createShareContent(app, true).getText());

        repository.delete(repository.getItems());
        // An empty list gives no share content at all rather than an empty text.
        assertNull(repository.createShareContent(app, false));
    }

    @Test
    public void sectionsListOffersThenTypedInItemsThenDoneOnes() {
        custom("Brot", 1.2);
        ShoppingListItem asparagus = repository.addProduct(MelretroFixtures.modelProduct(app, "1002"));
        repository.addProduct(MelretroFixtures.modelProduct(app, "1001"));
        repository.setDone(asparagus, true);

        ShoppingListMapper mapper = new ShoppingListMapper(app, repository);
        List<String> titles = new ArrayList<>();
        for (ShoppingListSection section : mapper.toSections(repository.getItems())) {
            // Each section adds its a() value and the size of its c() list, joined by a colon, so
            // the expected list fixes both the order and the count per section.
            titles.add(section.a() + ":" + section.c().size());
        }
        // Three sections of one item each, in the order of the test name: the one open offer, then
        // the typed-in Brot, then the asparagus marked done.
        assertEquals(Arrays.asList("Frische:1", app.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE) + ":1",
                app.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE) + ":1"), titles);
    }
}
