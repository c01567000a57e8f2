/*
 * Static factories produce the two kinds of hit, and a boolean marks which kind it is. Screen
 * views keep their optional name in the label field, while events fill category, action and label.
 * toString turns a hit into a single log line. writeToParcel and CREATOR move the four fields
 * through a Parcel in one fixed order.
 */
package com.melretro.app.tracking;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One analytics hit: a screen view (category and optional screen name) or an event (category,
 * action and optional label). Parcelable, so a screen can hand the view event of the next screen
 * over in its intent.
 */
public class TrackingEvent implements Parcelable {

    private final String category;
    private final String action;
    private final String label;
    private final boolean screenView;

    /**
     * Package-private, so callers outside this package use the factories; screenView picks the
     * "view" or "event" prefix in toString.
     */
    TrackingEvent(String category, String action, String label, boolean screenView) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.screenView = screenView;
    }

    public static TrackingEvent screenView(String category) {
        return new TrackingEvent(category, null, null, true);
    }

    public static TrackingEvent create(String category) {
        return screenView(category);
    }

    /** A screen view of the named screen inside the category. */
    public static TrackingEvent create(String category, String name) {
        // The screen name goes into label, so create("home", "start") prints "view home / start"
        // and getLabel returns "start".
        return new TrackingEvent(category, null, name, true);
    }

    public static TrackingEvent of(String category, String name) {
        return create(category, name);
    }

    /**
     * Action and label may be null; toString then leaves them out.
     */
    public static TrackingEvent event(String category, String action, String label) {
        return new TrackingEvent(category, action, label, false);
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public boolean isScreenView() {
        return screenView;
    }

    @Override
    public String toString() {
        // Empty or null parts are skipped, so event("store", "tap", null) gives "event store /
        // tap" and screenView("home") gives "view home"; a null category is appended as the text
        // null.
        StringBuilder text = new StringBuilder(screenView ? "view " : "event ").append(category);
        if (!TextUtils.isEmpty(action)) {
            text.append(" / ").append(action);
        }
        if (!TextUtils.isEmpty(label)) {
            text.append(" / ").append(label);
        }
        return text.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in createFromParcel: category, action, label,
        // then the flag as 1 or 0.
        dest.writeString(category);
        dest.writeString(action);
        dest.writeString(label);
        dest.writeInt(screenView ? 1 : 0);
    }

    public static final Creator<TrackingEvent> CREATOR = new Creator<TrackingEvent>() {
        @Override
        public TrackingEvent createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three strings and the flag are read
            // in the order they were written.
            return new TrackingEvent(in.readString(), in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public TrackingEvent[] newArray(int size) {
            return new TrackingEvent[size];
        }
    };
}
