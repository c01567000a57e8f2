package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home;

import androidx.annotation.NonNull;

import org.threeten.bp.h;

/**
 * Labelled start and end pair. The constructor does not check that start precedes end, so either
 * order is stored as given.
 */
public class TimeRange {

    @NonNull
    private h startTime;
    @NonNull
    private h endTime;
    @NonNull
    private String label;

    public TimeRange(@NonNull h startTime,
                     @NonNull h endTime,
                     @NonNull String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
    }

    @NonNull
    public h getEndTime() {
        return endTime;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public h getStartTime() {
        return startTime;
    }
}
