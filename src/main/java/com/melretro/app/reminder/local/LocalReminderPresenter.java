package com.melretro.app.reminder.local;

import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderManager;

import java.util.Date;

import javax.inject.Inject;

/**
 * Stores an in-app reminder; it shows as a notification at the picked date.
 */
public class LocalReminderPresenter {

    private final ReminderManager reminderManager;
    private LocalReminderContract.ReminderLocalView view;

    @Inject
    public LocalReminderPresenter(ReminderManager reminderManager) {
        this.reminderManager = reminderManager;
    }

    public void attachView(LocalReminderContract.ReminderLocalView view) {
        this.view = view;
    }

    /** Without a date nothing is stored and the screen closes. */
    public void activateReminder(Product product, Date date) {
        if (view == null) {
            return;
        }
        if (product == null || date == null) {
            view.close();
            return;
        }
        reminderManager.saveReminder(product, Reminder.TYPE_LOCAL, null, date);
        view.onSubscribed();
    }
}
