package com.melretro.app.tracking;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Records screen views and events while the user allows tracking (TrackingHelper). Hits are
 * written to the log and kept in a bounded list of the latest hits; with tracking turned off they
 * are dropped.
 */
@Singleton
public class Tracker {

    private static final String TAG = "Tracker";
    static final int MAX_HITS = 200;

    private final TrackingHelper trackingHelper;
    private final List<TrackingEvent> hits = new ArrayList<>();

    @Inject
    public Tracker(TrackingHelper trackingHelper) {
        this.trackingHelper = trackingHelper;
    }

    public void track(TrackingEvent event) {
        if (event == null || !trackingHelper.isTrackingEnabled()) {
            return;
        }
        synchronized (hits) {
            if (hits.size() == MAX_HITS) {
                hits.remove(0);
            }
            hits.add(event);
        }
        Log.d(TAG, event.toString());
    }

    public void track(TrackingEventBuilder builder) {
        track(builder.build());
    }

    public void track(String category, String action) {
        track(TrackingEvent.event(category, action, null));
    }

    public void track(String category, String action, String label) {
        track(TrackingEvent.event(category, action, label));
    }

    public void trackEvent(String category, String action, String label) {
        track(TrackingEvent.event(category, action, label));
    }

    public void trackEvent(String category, String action) {
        track(TrackingEvent.event(category, action, null));
    }

    public void trackEvent(TrackingEventBuilder builder) {
        track(builder);
    }

    public void trackView(TrackingEvent event) {
        track(event);
    }

    /** Tracks the view event carried in the intent under "intent.extra.viewtracking", if any. */
    public void trackView(Intent intent) {
        if (intent != null) {
            track((TrackingEvent) intent.getParcelableExtra("intent.extra.viewtracking"));
        }
    }

    /** The hits recorded so far, oldest first. */
    public List<TrackingEvent> getHits() {
        synchronized (hits) {
            return Collections.unmodifiableList(new ArrayList<>(hits));
        }
    }
}
