/*
 * Serves the product list screen. loadProductList picks a list, fetches its products and hands
 * them over as a ProductListModel, while the action methods change the shopping list or reminders
 * and report the results. Results reach only a view attached through attachView; loading needs an
 * attached view, but the actions still run without one.
 */
package com.melretro.app.productlist;

import android.text.TextUtils;

import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.shoppinglist.ShoppingListRepository;
import com.melretro.app.state.ContentLoadError;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a product list for its screen and runs the list's product actions: adding to the shopping
 * list and removing a reminder.
 */
public class ShoppingListManager {

    private final ProductRepository productRepository;
    private final ShoppingListRepository shoppingListRepository;
    private final ReminderManager reminderManager;
    private ProductListContract.ProductListView view;

    @Inject
    public ShoppingListManager(ProductRepository productRepository, ShoppingListRepository shoppingListRepository,
                               ReminderManager reminderManager) {
        this.productRepository = productRepository;
        this.shoppingListRepository = shoppingListRepository;
        this.reminderManager = reminderManager;
    }

    public void attachView(ProductListContract.ProductListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Loads the list with the given id (its title). Without an id the first list is shown. Levels
     * below 1 show the list without its related products.
     */
    public void loadProductList(String productListId, int expandLevel) {
        if (view == null) {
            return;
        }
        String id = productListId;
        // Falls back to the first stored list title: with the titles Mon and Thu and an empty id,
        // Mon is loaded; with no titles, id stays null.
        if (TextUtils.isEmpty(id)) {
            List<String> titles = productRepository.getProductListTitles();
            id = titles.isEmpty() ? null : titles.get(0);
        }
        List<Product> products = id == null ? null : productRepository.findByList(id);
        // No id, no list or an empty list all end in NO_CONTENT.
        if (products == null || products.isEmpty()) {
            view.showLoadError(ContentLoadError.NO_CONTENT);
            return;
        }
        if (expandLevel < 1) {
            for (Product product : products) {
                // Clears the related products on each returned product object, for example when
                // expandLevel is 0; a level of 1 or more leaves them.
                product.setRelatedProducts(null);
            }
        }
        // The id doubles as title, since the list id is the list title.
        view.onProductListLoaded(new ProductListModel(id, id, products));
    }

    public boolean hasReminder(Product product) {
        return reminderManager.hasReminder(product.getId());
    }

    public void deleteReminder(Product product) {
        boolean deleted = reminderManager.deleteReminders(product.getId());
        if (view == null) {
            return;
        }
        if (deleted) {
            // Success is reported by ending the loading state, not with a message.
            view.hideLoading();
        } else {
            view.showRemoveReminderFailed();
        }
    }

    public void addToShoppingList(Product product) {
        try {
            // As in ReminderController, only runtime exceptions count as failure; on success the
            // product itself is passed to the success report.
            shoppingListRepository.addProduct(product);
        } catch (RuntimeException e) {
            if (view != null) {
                view.showAddToShoppingListFailed();
            }
            return;
        }
        if (view != null) {
            view.showAddToShoppingListSuccess(product);
        }
    }
}
