/*
 * Declares the callbacks a reminder overview screen implements so its presenter can drive it: the
 * loading, list, empty and error states, delivery of the loaded reminders keyed by ReminderKey,
 * and the outcome of edit, delete and unsubscribe actions.
 */
package com.melretro.app.reminder.overview;

import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderDetails;
import com.melretro.app.reminder.ReminderKey;
import com.melretro.app.state.ContentLoadError;

import java.util.Map;

public interface ReminderOverviewContract {

    interface ReminderOverviewView {
        void hideLoading();

        void showList();

        void showContent(ContentLoadError error);

        void showError(ContentLoadError error);

        /**
         * The presenter delivers the map before it calls hideLoading and then the list or empty
         * state.
         */
        void onRemindersLoaded(Map<ReminderKey, ReminderDetails> reminders);

        void onEditReminder(Product product, ReminderItem reminderItem);

        void onDeleteReminder(ReminderItem reminderItem);

        void onDeleteResult(boolean success);

        void onUnsubscribeResult(boolean success);

        void trackUnsubscribe();
    }
}
