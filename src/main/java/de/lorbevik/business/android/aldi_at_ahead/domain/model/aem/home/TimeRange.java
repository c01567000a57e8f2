/*
 * Holds a labelled span of the day as a start and an end LocalTime, set once in the constructor
 * and read through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalTime;

public class TimeRange {

    @NonNull
    private LocalTime startTime;
    @NonNull
    private LocalTime endTime;
    @NonNull
    private String label;

    /**
     * No check orders the two times, so endTime may fall before startTime, as in 22:00 to 06:00;
     * callers comparing them must allow for that.
     */
    public TimeRange(@NonNull LocalTime startTime,
                     @NonNull LocalTime endTime,
                     @NonNull String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
    }

    @NonNull
    public LocalTime getEndTime() {
        return endTime;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public LocalTime getStartTime() {
        return startTime;
    }
}
