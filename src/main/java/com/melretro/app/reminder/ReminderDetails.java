/*
 * Immutable pair of a stored reminder and its product, used as the value type of the map that the
 * overview adapter sorts into rows.
 */
package com.melretro.app.reminder;

import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;

/**
 * A reminder with its product.
 */
public class ReminderDetails {

    private final Reminder reminder;
    private final Product product;

    public ReminderDetails(Reminder reminder, Product product) {
        this.reminder = reminder;
        this.product = product;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public Product getProduct() {
        return product;
    }
}
