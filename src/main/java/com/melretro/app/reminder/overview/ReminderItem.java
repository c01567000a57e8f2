/*
 * Wraps one stored reminder and its product as a row of the reminder overview list, and turns the
 * reminder into the row's texts. getTypeText uses the e-mail string with the address only for the
 * e-mail type, and the in-app string for any other type. getDateText joins the device's medium
 * date format and time format.
 */
package com.melretro.app.reminder.overview;

import android.content.Context;
import android.text.format.DateFormat;

import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;

import de.lorbevik.business.android.aldi_de.R;

/**
 * A reminder row: the product, the kind of reminder and its date.
 */
public class ReminderItem extends ListItem {

    private final Reminder reminder;
    private final Product product;

    ReminderItem(Reminder reminder, Product product) {
        this.reminder = reminder;
        this.product = product;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public Product getProduct() {
        return product;
    }

    /** "In the app" or the e-mail address. */
    public String getTypeText(Context context) {
        return reminder.getType() == Reminder.TYPE_EMAIL
                ? context.getString(R.string.REMINDER_TYPE_EMAIL, reminder.getEmail())
                : context.getString(R.string.REMINDER_TYPE_APP);
    }

    public String getDateText(Context context) {
        if (reminder.getDate() == null) {
            // An undated reminder gets an empty date text.
            return "";
        }
        return DateFormat.getMediumDateFormat(context).format(reminder.getDate()) + " "
                + DateFormat.getTimeFormat(context).format(reminder.getDate());
    }

    @Override
    int getViewType() {
        return TYPE_REMINDER;
    }
}
