/*
 * Sort key for reminders: compares by type, then date, then id. Equality and hash use only the id.
 */
package com.melretro.app.reminder;

import java.util.Date;

/**
 * Orders the reminders of the overview: in-app reminders first, then e-mail ones, each by date.
 */
public class ReminderKey implements Comparable<ReminderKey> {

    private final long reminderId;
    private final int type;
    private final Date date;

    public ReminderKey(long reminderId, int type, Date date) {
        this.reminderId = reminderId;
        this.type = type;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    @Override
    public int compareTo(ReminderKey other) {
        if (type != other.type) {
            return Integer.compare(type, other.type);
        }
        // A null date counts as Long.MAX_VALUE, so undated reminders sort after dated ones of the
        // same type. For example, dates 1000 and null order 1000 first.
        long a = date == null ? Long.MAX_VALUE : date.getTime();
        long b = other.date == null ? Long.MAX_VALUE : other.date.getTime();
        // Equal times fall back to the id, so two reminders with different ids never compare as 0,
        // and a TreeMap keeps both.
        return a != b ? Long.compare(a, b) : Long.compare(reminderId, other.reminderId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReminderKey && ((ReminderKey) o).reminderId == reminderId;
    }

    @Override
    public int hashCode() {
        return (int) reminderId;
    }
}
