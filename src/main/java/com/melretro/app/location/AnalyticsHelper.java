/*
 * Asks LocationSource for a position on behalf of a tracking screen, marks that screen active in
 * TrackingHelper, and posts the answer on the event bus. init must run first, since it fills the
 * injected fields. A request counter and the stopped flag drop answers from superseded or stopped
 * lookups. pending stays true until an answer is posted, which lets resume restart a lookup that
 * stop cut short.
 */
package com.melretro.app.location;

import android.app.Activity;
import android.location.Location;

import com.melretro.app.AppInjector;
import com.melretro.app.location.events.LocationEvents;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Looks up the position for a screen and posts it as LocationFound (or LocationNotFound). A lookup
 * stays pending until it answers; one stopped while pending can be resumed.
 */
public class AnalyticsHelper {

    @Inject
    LocationSource locationSource;

    @Inject
    EventBus eventBus;

    @Inject
    TrackingHelper trackingHelper;

    /**
     * True from start until an answer is posted; stop leaves it unchanged.
     */
    private boolean pending;
    private boolean stopped;
    private int request;
    private TrackingHelper.TrackingScreen screen;

    public void init() {
        AppInjector.getComponent().inject(this);
    }

    public boolean isPending() {
        return pending;
    }

    public void start(Activity activity, TrackingHelper.TrackingScreen screen) {
        this.screen = screen;
        pending = true;
        stopped = false;
        final int id = ++request;
        trackingHelper.setActive(screen, true);
        locationSource.requestLocation(new LocationSource.Callback() {
            @Override
            public void onLocation(Location location) {
                if (stopped || id != request) {
                    return;
                }
                pending = false;
                eventBus.post(new LocationEvents.LocationFound(location));
            }

            @Override
            public void onNoLocation() {
                if (stopped || id != request) {
                    return;
                }
                pending = false;
                eventBus.post(new LocationEvents.LocationNotFound());
            }
        });
    }

    /** Starts a lookup that was stopped while pending again. */
    public void resume() {
        if (pending && screen != null) {
            // start never reads its activity parameter, so null is passed.
            start(null, screen);
        }
    }

    public void stop() {
        stopped = true;
        if (screen != null) {
            trackingHelper.setActive(screen, false);
        }
    }
}
