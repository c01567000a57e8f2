/*
 * Keeps a shared set of the screens that currently follow the user's position, switched by
 * setActive and queried by isActive.
 */
package com.melretro.app.location;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Which screens follow the user's position at the moment.
 */
@Singleton
public class TrackingHelper {

    public enum TrackingScreen {
        STORE_FINDER
    }

    private final Set<TrackingScreen> active = EnumSet.noneOf(TrackingScreen.class);

    @Inject
    public TrackingHelper() {
    }

    /**
     * Adding or removing twice has the same effect as doing it once, because a set holds each
     * screen at most once.
     */
    public void setActive(TrackingScreen screen, boolean isActive) {
        if (isActive) {
            active.add(screen);
        } else {
            active.remove(screen);
        }
    }

    public boolean isActive(TrackingScreen screen) {
        return active.contains(screen);
    }
}
