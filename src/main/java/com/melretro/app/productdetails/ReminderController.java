/*
 * Runs a product page's reminder and shopping list actions against the reminder and shopping list
 * stores and reports the outcomes to the attached ProductViewCallback. The work still happens
 * after detach; only the reports are skipped, because every report checks for a null callback
 * first.
 */
package com.melretro.app.productdetails;

import android.view.MenuItem;

import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderChecker;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.shoppinglist.ShoppingListRepository;

import javax.inject.Inject;

/**
 * The reminder and shopping list actions of a product page.
 */
public class ReminderController {

    private final ReminderManager reminderManager;
    private final ReminderChecker reminderChecker;
    private final ShoppingListRepository shoppingListRepository;
    private ProductDetailsContract.ProductViewCallback callback;

    @Inject
    public ReminderController(ReminderManager reminderManager, ReminderChecker reminderChecker,
                              ShoppingListRepository shoppingListRepository) {
        this.reminderManager = reminderManager;
        this.reminderChecker = reminderChecker;
        this.shoppingListRepository = shoppingListRepository;
    }

    public void attach(ProductDetailsContract.ProductViewCallback callback) {
        this.callback = callback;
    }

    public void detach() {
        callback = null;
    }

    public boolean hasReminder(Product product) {
        return reminderManager.hasReminder(product.getId());
    }

    public boolean canAddReminder(Product product) {
        return reminderChecker.canSetReminder(product);
    }

    /** Deletes the product's reminders; the menu item, if any, is handed back to the page. */
    public void updateReminder(Product product, MenuItem menuItem) {
        // The deletion runs before the callback check, so a detached page still loses its
        // reminders, just without feedback.
        boolean deleted = reminderManager.deleteReminders(product.getId());
        if (callback == null) {
            return;
        }
        if (deleted) {
            callback.onReminderDeleted(menuItem);
        } else {
            callback.showDeleteReminderFailed();
        }
    }

    public void addToShoppingList(Product product) {
        try {
            shoppingListRepository.addProduct(product);
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.showAddToShoppingListFailed();
            }
            return;
        }
        if (callback != null) {
            // Reached only when addProduct returned normally.
            callback.showAddToShoppingListSuccess();
        }
    }
}
