package com.melretro.app.reminder;

import java.util.List;

/**
 * A day a reminder can go off, with its times.
 */
public class ReminderDay {

    private final String label;
    private final List<ReminderTime> times;

    public ReminderDay(String label, List<ReminderTime> times) {
        this.label = label;
        this.times = times;
    }

    public String getLabel() {
        return label;
    }

    public List<ReminderTime> getTimes() {
        return times;
    }
}
