package com.melretro.app.storefinder.events;

/**
 * The store finder switched between map and list view (title resource, -1 for the details).
 */
public class ViewTrackingEvent {

    private final int titleRes;
    private final boolean userMoved;

    public ViewTrackingEvent(int titleRes, boolean userMoved) {
        this.titleRes = titleRes;
        this.userMoved = userMoved;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isUserMoved() {
        return userMoved;
    }
}
