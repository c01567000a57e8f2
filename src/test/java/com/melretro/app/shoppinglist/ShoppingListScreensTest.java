/*
 * Drives the shopping-list activities through Robolectric: adding a typed-in item, showing it with
 * its line price and the list total, deleting selected items on the edit screen, opening a product
 * item's edit-and-details screen, sharing, and filling in a missing market on save. Most tests
 * first add items through addCustomItem, which runs ShoppingListAddCustomItemActivity until it
 * finishes. Only then do they build the screen under test, so that screen loads the stored items.
 * MelretroFixtures.shoppingListTitles reads back what was stored.
 */
package com.melretro.app.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.MelretroFixtures;
import com.melretro.app.shoppinglist.custom.ShoppingListAddCustomItemActivity;
import com.melretro.app.shoppinglist.edit.EditAndDetailsProductActivity;
import com.melretro.app.shoppinglist.edit.ShoppingListEditActivity;

import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShoppingListScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void market() {
        MelretroFixtures.pickMarket(app);
    }

    /**
     * Fills in name and price, raises the quantity from 1 to 2 with the plus button, and submits
     * through the add menu item. The activity finishing shows the item was accepted, so every item
     * added here has quantity 2.
     */
    private void addCustomItem(String name, String price) {
        ShoppingListAddCustomItemActivity activity = Robolectric.buildActivity(ShoppingListAddCustomItemActivity.class,
                new Intent(app, ShoppingListAddCustomItemActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.C3_product_name)).setText(name);
        ((EditText) activity.findViewById(R.id.C3_price)).setText(price);
        MelretroFixtures.click(activity.findViewById(R.id.btn_plus));
        assertEquals("2", ((TextView) activity.findViewById(R.id.product_quantity)).getText().toString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.C3_product_add_button));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customItemIsStoredAndListedWithItsTotal() {
        addCustomItem("Milch", "1,20");
        assertEquals(java.util.Collections.singletonList("Milch"), MelretroFixtures.shoppingListTitles(app));

        ShoppingListActivity list = Robolectric.buildActivity(ShoppingListActivity.class,
                new Intent(app, ShoppingListActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.list);
        assertTrue(recycler.getAdapter().getItemCount() >= 1);
        // The RecyclerView is not attached to a real window, so it is measured and laid out by
        // hand at 1080 by 1920 before its rows exist as children.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        TextView price = recycler.findViewById(R.id.product_price);
        // The price is shown with a no-break space before the euro sign; replacing it with a plain
        // space lets the expected text be written plainly.
        assertEquals("1,20 €", price.getText().toString().replace('\u00a0', ' '));
        // A typed-in item has no amount, so this field stays empty.
        assertEquals("", ((TextView) recycler.findViewById(R.id.product_amount)).getText().toString());
        TextView total = list.findViewById(R.id.totalPriceSum);
        // The total is price times quantity: 1,20 € × 2 = 2,40 €.
        assertEquals("2,40 €", total.getText().toString().replace('\u00a0', ' '));
    }

    @Test
    public void editScreenDeletesTheSelectedItems() {
        addCustomItem("Brot", "2,00");
        ShoppingListEditActivity edit = Robolectric.buildActivity(ShoppingListEditActivity.class,
                new Intent(app, ShoppingListEditActivity.class)).setup().get();
        // The reset menu item asks for confirmation, and calling onDialogPositiveClick directly
        // confirms it. Afterwards the list is empty.
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.C2_reset));
        edit.onDialogPositiveClick(null);
        assertTrue(MelretroFixtures.shoppingListTitles(app).isEmpty());
    }

    @Test
    public void anItemDraggedOnTheEditScreenIsDeletedAsSelected() throws Exception {
        addCustomItem("Apfel", "1,00");
        addCustomItem("Birne", "2,00");
        addCustomItem("Kiwi", "3,00");
        ShoppingListEditActivity edit = Robolectric.buildActivity(ShoppingListEditActivity.class,
                new Intent(app, ShoppingListEditActivity.class)).setup().get();
        RecyclerView recycler = edit.findViewById(R.id.list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        java.util.List<android.view.View> rows = new java.util.ArrayList<>();
        // Only children that hold a txt_title view count as item rows, which leaves exactly the
        // three added items.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(R.id.txt_title) != null) {
                rows.add(recycler.getChildAt(i));
            }
        }
        assertEquals(3, rows.size());
        String middle = ((TextView) rows.get(1).findViewById(R.id.txt_title)).getText().toString();
        // Tapping selects the first and the last row; the middle one stays unselected.
        MelretroFixtures.click(rows.get(0));
        MelretroFixtures.click(rows.get(2));

        // the last row is dragged onto the first one
        java.lang.reflect.Method swap = recycler.getAdapter().getClass().getDeclaredMethod("swapItems", int.class, int.class);
        swap.setAccessible(true);
        // swapItems is private in the adapter, so it is reached through reflection and called with
        // the adapter positions of the last and the first row.
        swap.invoke(recycler.getAdapter(), recycler.getChildAdapterPosition(rows.get(2)), recycler.getChildAdapterPosition(rows.get(0)));
        edit.onDialogPositiveClick(null);
        // Only the unselected middle item may remain. This holds only if each selection moved with
        // its dragged item instead of staying at its old position.
        assertEquals(java.util.Collections.singletonList(middle), MelretroFixtures.shoppingListTitles(app));
    }

    @Test
    public void productItemOpensItsEditAndDetailsScreen() {
        MelretroFixtures.product(app, "1001", "Erdbeeren", 1.99, new Date());
        // Stores product 1001 and taps the add button on its details screen, which puts it on the
        // shopping list; the test then opens it under item id 1.
        MelretroFixtures.click(Robolectric.buildActivity(com.melretro.app.productdetails.ProductDetailsNotificationActivity.class,
                new Intent(app, com.melretro.app.productdetails.ProductDetailsNotificationActivity.class)
                        .putExtra("product_id", "1001")).setup().get()
                .findViewById(R.id.A3_product_add_button));

        EditAndDetailsProductActivity activity = Robolectric.buildActivity(EditAndDetailsProductActivity.class,
                new Intent(app, EditAndDetailsProductActivity.class).putExtra("itemid", 1L)).setup().get();
        // Runs the work queued on the main looper, so the name fields are filled before they are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Erdbeeren", ((TextView) activity.findViewById(R.id.C4_product_name)).getText().toString());
        assertEquals("Erdbeeren", ((TextView) activity.findViewById(R.id.A3_product_title)).getText().toString());
    }

    @Test
    public void returningToTheListShowsItAgainAndSharesIt() {
        addCustomItem("Milch", "1,20");
        org.robolectric.android.controller.ActivityController<ShoppingListActivity> controller =
                Robolectric.buildActivity(ShoppingListActivity.class, new Intent(app, ShoppingListActivity.class)).setup();

        // Pausing and resuming the list that was already set up checks that coming back leaves the
        // list visible.
        controller.pause().resume();
        ShoppingListActivity list = controller.get();
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.list).getVisibility());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.C1_share_all));
        // Sharing the whole list first starts ShareTermsActivity for a result rather than sharing
        // straight away.
        assertEquals(com.melretro.app.sharing.ShareTermsActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void savingAnItemWithoutAMarketGivesItTheCurrentOne() {
        MelretroFixtures.product(app, "1001", "Erdbeeren", 1.99, new Date());
        MelretroFixtures.click(Robolectric.buildActivity(com.melretro.app.productdetails.ProductDetailsNotificationActivity.class,
                new Intent(app, com.melretro.app.productdetails.ProductDetailsNotificationActivity.class)
                        .putExtra("product_id", "1001")).setup().get()
                .findViewById(R.id.A3_product_add_button));
        // A second database handle clears the stored item's market through its DAO, which leaves a
        // row with no market.
        com.melretro.app.persistence.MelretroDatabase database = new com.melretro.app.persistence.MelretroDatabase(app);
        com.melretro.app.persistence.v9.ShoppingListItemDao items = database.getShoppingListSession().getShoppingListItemDao();
        com.melretro.app.persistence.v9.ShoppingListItem stored = items.load(1L);
        stored.setMarket(null);
        items.update(stored);

        EditAndDetailsProductActivity activity = Robolectric.buildActivity(EditAndDetailsProductActivity.class,
                new Intent(app, EditAndDetailsProductActivity.class).putExtra("itemid", 1L)).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.C4_save));
        // Saving from the edit screen must fill in the current market "DE", which is read back
        // through the same DAO.
        assertEquals("DE", items.load(1L).getMarket());
        database.close();
    }
}
