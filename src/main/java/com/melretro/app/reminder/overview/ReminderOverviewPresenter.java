/*
 * Drives a reminder overview screen through its contract. Reminders come from ReminderManager, are
 * paired with their first product and handed to the attached view, and row actions are passed to
 * the view together with their results. A view must be attached with attachView first; while none
 * is attached, each action returns without any effect.
 */
package com.melretro.app.reminder.overview;

import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderDetails;
import com.melretro.app.reminder.ReminderKey;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.state.ContentLoadError;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the reminders for the overview and deletes, edits and unsubscribes them.
 */
public class ReminderOverviewPresenter {

    private final ReminderManager reminderManager;
    private ReminderOverviewContract.ReminderOverviewView view;

    @Inject
    public ReminderOverviewPresenter(ReminderManager reminderManager) {
        this.reminderManager = reminderManager;
    }

    public void attachView(ReminderOverviewContract.ReminderOverviewView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** Reminders whose product is no longer synced are left out. Without reminders a note shows. */
    public void loadReminders() {
        if (view == null) {
            return;
        }
        // LinkedHashMap keeps the order in which ReminderManager returns the reminders, so the
        // list shows them in that order.
        Map<ReminderKey, ReminderDetails> reminders = new LinkedHashMap<>();
        for (Reminder reminder : reminderManager.getReminders()) {
            List<Product> products = reminderManager.getProductsForReminder(reminder);
            // Only the first product is kept, and a reminder with no products is left out, so
            // three reminders of which one has no product give a map of two.
            if (!products.isEmpty()) {
                reminders.put(new ReminderKey(reminder.getId(), reminder.getType(), reminder.getDate()),
                        new ReminderDetails(reminder, products.get(0)));
            }
        }
        view.onRemindersLoaded(reminders);
        view.hideLoading();
        if (reminders.isEmpty()) {
            view.showContent(ContentLoadError.NO_CONTENT);
        } else {
            view.showList();
        }
    }

    public void deleteReminder(ReminderItem item) {
        if (view == null) {
            return;
        }
        view.onDeleteReminder(item);
        // The reminder counts as deleted only if it is still stored; if it is already gone,
        // nothing is deleted and the view gets false.
        boolean deleted = reminderManager.getReminder(item.getReminder().getId()) != null;
        if (deleted) {
            reminderManager.deleteReminder(item.getReminder());
        }
        view.onDeleteResult(deleted);
    }

    public void editReminder(ReminderItem item) {
        if (view != null) {
            view.onEditReminder(item.getProduct(), item);
        }
    }

    public void unsubscribe(String email) {
        if (view == null) {
            return;
        }
        view.trackUnsubscribe();
        // The address is trimmed before it reaches the manager, so surrounding spaces from the
        // input don't matter; a null email throws here.
        view.onUnsubscribeResult(reminderManager.unsubscribe(email.trim()));
    }
}
