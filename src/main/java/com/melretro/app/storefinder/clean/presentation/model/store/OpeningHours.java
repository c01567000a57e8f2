/*
 * One day's opening hours as display text; a null or empty time marks the day as empty.
 */
package com.melretro.app.storefinder.clean.presentation.model.store;

import android.text.TextUtils;

/**
 * The opening hours of a store on one day.
 */
public class OpeningHours {

    private final String day;
    private final String time;

    public OpeningHours(String day, String time) {
        this.day = day;
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    /**
     * Store.getOpeningHours treats an empty entry as closed on that day.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(time);
    }
}
