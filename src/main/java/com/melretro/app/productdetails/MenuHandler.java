package com.melretro.app.productdetails;

import android.view.Menu;
import android.view.MenuItem;

import com.melretro.app.product.model.Product;

import de.lorbevik.business.android.aldi_de.R;

/**
 * The options menu of the product details: the reminder entry (first), adding to the shopping
 * list (second) and sharing (third, handled by the screen).
 */
class MenuHandler {

    private final ProductViewPagerViewManager pagerManager;
    private MenuItem firstItem;
    private MenuItem secondItem;
    private MenuItem thirdItem;

    MenuHandler(ProductViewPagerViewManager pagerManager) {
        this.pagerManager = pagerManager;
    }

    MenuItem getFirstItem() {
        return firstItem;
    }

    MenuItem getSecondItem() {
        return secondItem;
    }

    MenuItem getThirdItem() {
        return thirdItem;
    }

    /** Keeps the items; the reminder entry shows only where a reminder action is offered. */
    void prepareMenu(Menu menu) {
        firstItem = menu.findItem(R.id.action_add_reminder);
        secondItem = menu.findItem(R.id.action_add_to_shoppinglist);
        thirdItem = menu.findItem(R.id.action_share);
        boolean hasProduct = pagerManager.getCurrentProduct() != null;
        if (firstItem != null) {
            firstItem.setEnabled(hasProduct);
            if (hasProduct) {
                pagerManager.updateMenuItem(firstItem);
            }
        }
        if (secondItem != null) {
            secondItem.setEnabled(hasProduct);
        }
        if (thirdItem != null) {
            thirdItem.setEnabled(hasProduct);
        }
    }

    /** Runs the reminder and shopping list entries on the product on show. */
    boolean handleMenuItem(MenuItem item) {
        Product product = pagerManager.getCurrentProduct();
        ProductDetailsViewManager page = pagerManager.getCurrentViewManager();
        if (product == null || page == null) {
            return false;
        }
        if (item.getItemId() == R.id.action_add_reminder) {
            page.toggleReminder(item, product);
            return true;
        }
        if (item.getItemId() == R.id.action_add_to_shoppinglist) {
            page.addToShoppingList();
            return true;
        }
        return false;
    }
}
