/*
 * View callbacks for storing an in-app reminder: stored, or close.
 */
package com.melretro.app.reminder.local;

public interface LocalReminderContract {

    interface ReminderLocalView {
        void onSubscribed();

        void close();
    }
}
