/*
 * View side of the calendar reminder: receives the finished insert intent or a failure.
 */
package com.melretro.app.reminder.calendar;

import android.content.Intent;

public interface CalendarReminderContract {

    interface CalendarReminderView {
        void openCalendarIntent(Intent calendarReminderIntent);

        void onShortUrlFailed();
    }
}
