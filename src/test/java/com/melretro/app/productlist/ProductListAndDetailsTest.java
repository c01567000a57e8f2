/*
 * Robolectric tests for the offer list and the product details screens. The setup picks a market
 * and seeds two products offered a week ahead. The tests check that the "Wochenangebote" list
 * shows its title and rows, also after pause and resume. They check that details opened with a
 * product id show the product after the main looper has run, and that the add button puts it on
 * the shopping list. The swipe screen opened without extras must page through the two products of
 * the list opened just before it.
 */
package com.melretro.app.productlist;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.MelretroFixtures;
import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.productdetails.ProductDetailsSwipeActivity;

import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductListAndDetailsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void offers() {
        MelretroFixtures.pickMarket(app);
        // The offers start seven times the fixture's DAY constant after now, so they are still
        // upcoming when the tests run.
        Date nextWeek = new Date(System.currentTimeMillis() + 7 * MelretroFixtures.DAY);
        MelretroFixtures.product(app, "1001", "Erdbeeren", 1.99, nextWeek);
        MelretroFixtures.product(app, "1002", "Spargel", 3.49, nextWeek);
    }

    @Test
    public void productListShowsTheSectionAndItsProducts() {
        // The "product_list" extra names the section to show, and the screen takes it as its
        // title.
        Intent intent = new Intent(app, ProductListActivity.class).putExtra("product_list", "Wochenangebote");
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.list_products);
        // Two products were seeded, so the 3 rows are read as the section row plus its two
        // products.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Wochenangebote", activity.getTitle().toString());
    }

    @Test
    public void productListShowsItsProductsAgainAfterThePauseAndResume() {
        Intent intent = new Intent(app, ProductListActivity.class).putExtra("product_list", "Wochenangebote");
        // pause() then resume() runs the lifecycle again, and the list must come back visible and
        // still hold all rows.
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().pause().resume().get();

        RecyclerView list = activity.findViewById(R.id.list_products);
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void productDetailsFromANotificationLoadAgainAfterThePauseAndResume() {
        Intent intent = new Intent(app, ProductDetailsNotificationActivity.class).putExtra("product_id", "1002");
        ProductDetailsNotificationActivity activity =
                Robolectric.buildActivity(ProductDetailsNotificationActivity.class, intent).setup().pause().resume().get();
        // The product is loaded by id and delivered through posted work, so the main looper is
        // drained before the views are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(android.view.View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals("Spargel", ((TextView) activity.findViewById(R.id.A3_product_title)).getText().toString());
    }

    @Test
    public void productDetailsFromANotificationShowTheProductAndAddItToTheShoppingList() {
        Intent intent = new Intent(app, ProductDetailsNotificationActivity.class).putExtra("product_id", "1002");
        ProductDetailsNotificationActivity activity =
                Robolectric.buildActivity(ProductDetailsNotificationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TextView title = activity.findViewById(R.id.A3_product_title);
        assertEquals("Spargel", title.getText().toString());
        // The formatted price may separate amount and currency with a non-breaking space (U+00A0),
        // so it is replaced with a plain space before comparing.
        assertEquals("3,49 €", ((TextView) activity.findViewById(R.id.product_price)).getText().toString().replace('\u00a0', ' '));
        MelretroFixtures.click(activity.findViewById(R.id.A3_product_add_button));

        assertEquals(java.util.Collections.singletonList("Spargel"), MelretroFixtures.shoppingListTitles(app));
    }

    @Test
    public void swipeDetailsShowTheProductsOfTheListPickedBefore() {
        Intent list = new Intent(app, ProductListActivity.class).putExtra("product_list", "Wochenangebote");
        // The list is only built, not kept: opening it leaves its products picked for the swipe
        // screen, which gets no extras.
        Robolectric.buildActivity(ProductListActivity.class, list).setup();

        ProductDetailsSwipeActivity activity = Robolectric.buildActivity(ProductDetailsSwipeActivity.class,
                new Intent(app, ProductDetailsSwipeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // The pager holds one page for each of the two seeded products of that list.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.product_view_pager)).getAdapter().getCount());
    }
}
