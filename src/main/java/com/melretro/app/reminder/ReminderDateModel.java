package com.melretro.app.reminder;

import android.content.Context;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The days and times a reminder can be set for: from today up to the offer day (at most a week
 * before it), at 8, 12 and 18 o'clock, only times still ahead.
 */
public class ReminderDateModel {

    static final int[] HOURS = {8, 12, 18};
    static final int MAX_DAYS = 7;

    private final Context context;
    private ReminderDateContract.ReminderDateCallback callback;
    private Date date;

    @Inject
    public ReminderDateModel(Context context) {
        this.context = context;
    }

    public void setCallback(ReminderDateContract.ReminderDateCallback callback) {
        this.callback = callback;
    }

    /** The date used when no day can be picked. */
    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    /** Computes the days up to the offer day and hands them to the callback. */
    public void loadDays(Date offerDate) {
        List<ReminderDay> days = computeDays(offerDate, new Date());
        if (callback != null) {
            callback.setDays(days);
        }
    }

    List<ReminderDay> computeDays(Date offerDate, Date now) {
        List<ReminderDay> days = new ArrayList<>();
        if (offerDate == null || !offerDate.after(now)) {
            return days;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(offerDate);
        day.add(Calendar.DAY_OF_YEAR, -(MAX_DAYS - 1));
        Calendar last = Calendar.getInstance();
        last.setTime(offerDate);
        DateFormat dayFormat = android.text.format.DateFormat.getMediumDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        while (!day.after(last)) {
            List<ReminderTime> times = new ArrayList<>();
            for (int hour : HOURS) {
                Calendar time = (Calendar) day.clone();
                time.set(Calendar.HOUR_OF_DAY, hour);
                time.set(Calendar.MINUTE, 0);
                time.set(Calendar.SECOND, 0);
                time.set(Calendar.MILLISECOND, 0);
                if (time.getTime().after(now)) {
                    times.add(new ReminderTime(timeFormat.format(time.getTime()), time.getTime()));
                }
            }
            if (!times.isEmpty()) {
                days.add(new ReminderDay(dayFormat.format(day.getTime()), times));
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }
}
