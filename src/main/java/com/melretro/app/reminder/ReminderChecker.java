package com.melretro.app.reminder;

import com.melretro.app.product.model.Product;

import java.util.Date;

import javax.inject.Inject;

/**
 * Decides whether a reminder can be set for a product: only before its offer starts.
 */
public class ReminderChecker {

    @Inject
    public ReminderChecker() {
    }

    public boolean canSetReminder(Product product) {
        return product != null && product.getDate() != null && product.getDate().after(new Date());
    }

    public boolean canCreateReminder(Product product) {
        return canSetReminder(product);
    }
}
