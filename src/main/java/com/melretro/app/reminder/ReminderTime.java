package com.melretro.app.reminder;

import java.util.Date;

/**
 * A time of day a reminder can go off, with its label.
 */
public class ReminderTime {

    private final String label;
    private final Date date;

    public ReminderTime(String label, Date date) {
        this.label = label;
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public Date getDate() {
        return date;
    }
}
