package com.melretro.app.productdetails;

import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderChecker;
import com.melretro.app.reminder.ReminderManager;

import javax.inject.Inject;

/**
 * Decides whether the reminder action of a product is offered: to delete its reminder, or to set
 * one before the offer starts.
 */
public class ProductActionController {

    private final ReminderManager reminderManager;
    private final ReminderChecker reminderChecker;
    private ProductActions.ProductViewCallback callback;

    @Inject
    public ProductActionController(ReminderManager reminderManager, ReminderChecker reminderChecker) {
        this.reminderManager = reminderManager;
        this.reminderChecker = reminderChecker;
    }

    public void setCallback(ProductActions.ProductViewCallback callback) {
        this.callback = callback;
    }

    public boolean isActionAvailable(Product product) {
        return reminderManager.hasReminder(product.getId()) || reminderChecker.canSetReminder(product);
    }
}
