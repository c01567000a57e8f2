/*
 * Callback through which the reminder date model hands the computed pickable days to a view.
 */
package com.melretro.app.reminder;

import java.util.Date;
import java.util.List;

public interface ReminderDateContract {

    interface ReminderDateCallback {
        void setDays(List<ReminderDay> days);

        void updateDays(List<ReminderDay> days, Date initialDate);
    }
}
